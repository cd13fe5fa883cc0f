/*
 * No-argument callback that stores a fixed start and end into the owner's selection and clears its
 * active flag. It then hands the selection to the config's change listener, if one is set.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsUpdateAction extends FunctionBase implements Function0 {
    public final SelectionHost owner;
    public final long startMillis;
    public final long endMillis;
    public final SelectionConfig config;

    public SettingsUpdateAction(SelectionHost owner, long startMillis, long endMillis, SelectionConfig config) {
        super(0);
        this.owner = owner;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three fields are written before the listener runs, so it sees the new range and the
        // inactive state.
        this.owner.getSelection().active = false;
        this.owner.getSelection().start = this.startMillis;
        this.owner.getSelection().end = this.endMillis;
        Function1 callback = this.config.listeners.onChange();
        if (callback != null) {
            callback.invoke(this.owner.getSelection());
        }
        return Unit.INSTANCE;
    }
}
