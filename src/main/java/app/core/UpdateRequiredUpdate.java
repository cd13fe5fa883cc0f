/*
 * Re-runs ErrorScreen.UpdateRequiredDialog when Compose restarts its scope. invoke passes the
 * saved onUpdate and the saved changed flags with bit 0 set, which is Compose's force-recompose
 * bit, and returns Unit; its second argument is not read.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes ErrorScreen.UpdateRequiredDialog with its update action (kind 0). */
public final class UpdateRequiredUpdate implements Function2 {
    public final Function0 onUpdate;
    public final int changed;
    public final int kind;

    public UpdateRequiredUpdate(Function0 onUpdate, int changed, int kind) {
        this.onUpdate = onUpdate;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ErrorScreen.UpdateRequiredDialog(changed | 1, onUpdate, (Composer) composer);
        return Unit.INSTANCE;
    }
}
