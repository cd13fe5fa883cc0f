package app.core;

/** Map sizing under the name the catalog readers call. */
public final class MapSizing {
    private MapSizing() {
    }

    /** A hash map capacity that holds expectedSize entries without growing (Kotlin's mapCapacity). */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
