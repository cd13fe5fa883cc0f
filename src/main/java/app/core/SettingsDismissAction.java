/*
 * Packs the values DiscoverScreen.applySettings needs into a no-argument function, so the settings
 * panel can be given one callback to run when it closes. The constructor copies the captured
 * values into fields, and each invoke passes them, in a different order, to applySettings and
 * returns Unit.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;

/** Closes Discover's settings panel and applies what was changed (DiscoverScreen.applySettings). */
public final class SettingsDismissAction implements Function0 {
    public final DiscoverRepository store;
    /**
     * The MutableState fields are held by reference, not as copied values, so applySettings sees
     * the screen's state as it is when the panel closes, not as it was when this action was built.
     */
    public final MutableState settingsVisible;
    public final MutableState muted;
    public final MutableState autoplayOff;
    public final MutableState feed;
    public final TaskScope scope;
    public final MutableState loading;
    public final MutableState refreshing;
    public final FeedItem item;
    /**
     * largeScreen and language are plain values, fixed when the action is built.
     */
    public final boolean largeScreen;
    public final String language;
    public final FeedSource pager;
    public final ExoPlayer player;
    public final MutableState config;
    public final MutableState loadFailed;

    public SettingsDismissAction(DiscoverRepository store, MutableState settingsVisible, MutableState muted, MutableState autoplayOff,
            MutableState feed, TaskScope scope, MutableState loading, MutableState refreshing, FeedItem item, boolean largeScreen,
            String language, FeedSource pager, ExoPlayer player, MutableState config, MutableState loadFailed, int kind) {
        this.store = store;
        this.settingsVisible = settingsVisible;
        this.muted = muted;
        this.autoplayOff = autoplayOff;
        this.feed = feed;
        this.scope = scope;
        this.loading = loading;
        this.refreshing = refreshing;
        this.item = item;
        this.largeScreen = largeScreen;
        this.language = language;
        this.pager = pager;
        this.player = player;
        this.config = config;
        this.loadFailed = loadFailed;
    }

    @Override
    public Object invoke() {
        // The arguments follow applySettings's parameter order, not the field order. Keep the two
        // in step when either changes: most parameters share the MutableState type, so a swapped
        // pair would still compile.
        DiscoverScreen.applySettings(player, language, scope, pager, item, store, settingsVisible, muted, autoplayOff, feed, loading,
                refreshing, config, loadFailed, largeScreen);
        return kotlin.Unit.INSTANCE;
    }
}
