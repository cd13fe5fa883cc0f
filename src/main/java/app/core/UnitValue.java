package app.core;

import kotlin.Unit;

/** kotlin.Unit under the names some files use. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;
    /** Compose's RectangleShape, under the name the daily reward paywall reads. */
    public static final RoundedShape defaultShape = RoundedShape.RECTANGLE;

    private UnitValue() {
    }
}
