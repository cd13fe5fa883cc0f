package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The focus listener of a chip: writes whether the element has focus into its state. */
public final class FocusStateUpdater implements Function1 {
    public final MutableState state;
    public final int kind;

    public FocusStateUpdater(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    /** focus is a Boolean, or an object with isFocused() (Compose's FocusState). */
    @Override
    public Object invoke(Object focus) {
        boolean focused;
        if (focus instanceof Boolean) {
            focused = (Boolean) focus;
        } else {
            try {
                focused = (Boolean) focus.getClass().getMethod("isFocused").invoke(focus);
            } catch (ReflectiveOperationException e) {
                focused = false;
            }
        }
        state.setValue(focused);
        return Unit.INSTANCE;
    }
}
