package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The number/search entry's change (kind 0 on the home, kind 1 in the channel view): the entry text
 * becomes the given text (null counts as empty).
 */
public final class FilterAction implements Function1 {
    public final MutableState text;
    public final int kind;

    public FilterAction(MutableState text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        text.setValue(value == null ? "" : value);
        return Unit.INSTANCE;
    }
}
