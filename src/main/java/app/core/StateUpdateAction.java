/*
 * Composable restart lambda that redraws DiscoverOverlay with the captured store, flags and
 * dismiss callback.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateUpdateAction implements Function2 {
    public final EpisodeItem store;
    public final boolean enabled;
    public final boolean animated;
    public final Function0 onDismiss;

    public StateUpdateAction(EpisodeItem store, boolean enabled, boolean animated, Function0 onDismiss, int index) {
        this.store = store;
        this.enabled = enabled;
        this.animated = animated;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The incoming mask is only unboxed, so a non-Integer argument fails here. The flags
        // passed on are always BitUtils.flag(1).
        int flags = BitUtils.flag(1);
        DiscoverOverlay.update(store, enabled, animated, onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
