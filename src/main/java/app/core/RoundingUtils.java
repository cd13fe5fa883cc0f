package app.core;

import kotlin.coroutines.CoroutineContext;

/** Rounding helpers (Kotlin's roundToInt) under the name the app's files call. */
public final class RoundingUtils {
    private RoundingUtils() {
    }

    /** The nearest int; NaN throws, as Kotlin's roundToInt. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** A row's children spread out, the first at the start and the last at the end (Compose's Arrangement.SpaceBetween). */
    public static final RowArrangement focusDirection = new RowArrangement(android.view.Gravity.FILL_HORIZONTAL, 0f);
    /** A row's children from the start (Compose's Arrangement.Start), under the name the home-customisation header reads. */
    public static final RowArrangement START = new RowArrangement(android.view.Gravity.START, 0f);
    /** A column's children from the top (Compose's Arrangement.Top) under the name the walkthrough reads: RowFactory makes its policy a column's. */
    public static final RowArrangement arrangement = new RowArrangement(android.view.Gravity.TOP, 0f);

    /** The arrangement of a column's children from the top. */
    public static final ArrangementSpec VERTICAL_TOP = new ArrangementSpec(android.view.Gravity.TOP, 0f);

    /** Compose's Arrangement.Top and Arrangement.Start under the names the daily reward paywall reads. */
    public static final ArrangementSpec top = VERTICAL_TOP;
    public static final RowArrangement start = START;

    /** The context with the elements of both (those of second win). */
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
