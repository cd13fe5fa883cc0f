/*
 * Compose's packed colour values for opaque white and black, each built once through
 * ComposeNode.colorOf.
 */
package app.core;

/** Compose's Color.White and Color.Black. */
public final class BaseColors {
    public static final long white = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long black = ComposeNode.colorOf(0xFF000000L);

    private BaseColors() {
    }
}
