/*
 * Compares two packed TextUnit type values by plain equality.
 */
package app.core;

/** Compose's TextUnitType comparison. */
public final class TextUnitTypes {
    private TextUnitTypes() {
    }

    public static boolean isSame(long type, long other) {
        return type == other;
    }
}
