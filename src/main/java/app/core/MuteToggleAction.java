/*
 * Flips the shared muted state and saves the new value under "muted" in the Discover store's
 * preferences. It then logs a preview event for the item, together with the feed and the current
 * preview index.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** Discover's mute button: turns the previews' sound off or on, keeps the choice and records it. */
public final class MuteToggleAction implements Function0 {
    public final DiscoverRepository store;
    public final MutableState muted;
    public final FeedItem item;
    public final MutableState feed;
    public final MutableIntState previewIndex;

    public MuteToggleAction(DiscoverRepository store, MutableState muted, FeedItem item, MutableState feed, MutableIntState previewIndex) {
        this.store = store;
        this.muted = muted;
        this.item = item;
        this.feed = feed;
        this.previewIndex = previewIndex;
    }

    @Override
    public Object invoke() {
        // The current value is unboxed and negated, so a state holding true becomes false and the
        // event logged is "unmute".
        boolean mute = !(Boolean) muted.getValue();
        muted.setValue(mute);
        store.prefs.edit().putBoolean("muted", mute).apply();
        // The event name follows the new value, so a press while sound is on logs "mute" and a
        // press while muted logs "unmute".
        DiscoverScreen.logPreviewEvent(item, store, feed, previewIndex, mute ? "mute" : "unmute", null, 0L, 0x60);
        return kotlin.Unit.INSTANCE;
    }
}
