/*
 * Re-runs AppHelpers.WatchingUpdatesScreen when Compose restarts its scope. invoke passes the
 * saved onBack and the saved changed flags with bit 0 set, which is Compose's force-recompose bit,
 * and returns Unit; its second argument is ignored.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.WatchingUpdatesScreen with its arguments. */
public final class UpdatesScreenRestart implements Function2 {
    public final Function0 onBack;
    public final int changedFlags;
    public final int kind;

    public UpdatesScreenRestart(Function0 onBack, int changedFlags, int kind) {
        this.onBack = onBack;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        AppHelpers.WatchingUpdatesScreen(changedFlags | 1, onBack, (Composer) composer);
        return Unit.INSTANCE;
    }
}
