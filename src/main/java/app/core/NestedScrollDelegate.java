/*
 * Hook that runs before nested scrolling, with a default fraction of 0 unless an implementation
 * overrides it.
 */
package app.core;

public interface NestedScrollDelegate {
    default float getDefaultFraction() {
        return 0.0f;
    }

    void onPreScroll(DensityScope scope, int type, int[] flags, int[] nestedArray);
}
