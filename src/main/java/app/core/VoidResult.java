package app.core;

import kotlin.Unit;

/** kotlin.Unit under the name some files use. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
