/*
 * Puts variants whose h264Preferred is true first by comparing b's flag with a's; equal flags
 * return 0, leaving the order to a tie-breaker.
 */
package app.core;

import java.util.Comparator;

/** Orders playlist variants AVC-compatible first (kind 17). */
public final class ComparatorFactory implements Comparator {
    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Boolean.compare(((Variant) b).h264Preferred, ((Variant) a).h264Preferred);
    }
}
