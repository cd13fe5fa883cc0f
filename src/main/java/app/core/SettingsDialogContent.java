/*
 * Supplies the settings dialog's composable body: the constructor packs the player, screen state
 * holders and repository into one SettingsDismissAction, and each composition passes that same
 * action to SettingsPanel.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function2;

/** The content of Discover's settings dialog: the settings panel, whose Done applies the settings. */
public final class SettingsDialogContent implements Function2 {
    public final SettingsDismissAction onDone;

    public SettingsDialogContent(ExoPlayer player, String language, TaskScope scope, FeedSource pager, FeedItem item,
            DiscoverRepository store, MutableState settingsVisible, MutableState muted, MutableState autoplayOff, MutableState feed,
            MutableState loading, MutableState refreshing, MutableState config, MutableState loadFailed, boolean largeScreen) {
        // Built once, so every recomposition hands SettingsPanel the same action instance rather
        // than a fresh one.
        this.onDone = new SettingsDismissAction(store, settingsVisible, muted, autoplayOff, feed, scope, loading, refreshing, item,
                largeScreen, language, pager, player, config, loadFailed, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed argument is not read here.
        DiscoverScreen.SettingsPanel(ModifierCompanion.INSTANCE, onDone, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
