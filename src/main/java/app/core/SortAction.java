package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 (the home's onTagSelected): puts the given text into the text state (the home's route
 * error line, which HomeRouteSelector clears on the next route) and shows the nav menu (flag).
 */
public final class SortAction implements Function1 {
    public final MutableState text;
    public final MutableState flag;
    public final int kind;

    public SortAction(MutableState text, MutableState flag, int kind) {
        this.text = text;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        text.setValue(value == null ? "" : value);
        flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
