package app.core;

/** Helpers under the name the app's files call. */
public final class EditorKeyCodes {
    private EditorKeyCodes() {
    }

    /** The sample MIME type of a media3 Format; null for anything else. */
    public static String mimeTypeOf(Object format) {
        return format instanceof androidx.media3.common.Format ? ((androidx.media3.common.Format) format).sampleMimeType : null;
    }

    /** Two floats packed into a long, x in the high 32 bits (Compose's Velocity / Offset packing). */
    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** Removes and gives the last node of the stack; null when there is none. */
    public static Props popLast(HandlerList stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return (Props) stack.removeAt(stack.size - 1);
    }

    /**
     * The layout coordinates of the layout node that holds node (Compose's requireLayoutCoordinates);
     * a node that is not attached has none.
     */
    public static PlaybackSession sessionOf(Props node) {
        ListFactory layout = requireNode(node, 2);
        if (layout.coordinates == null) {
            throw new IllegalStateException("LayoutCoordinates is not attached.");
        }
        return layout.coordinates;
    }

    /** The layout node that holds node (Compose's requireLayoutNode); kindMask is unused. */
    public static ListFactory requireNode(NodeHandle node, int kindMask) {
        ListFactory layout = ((Props) node).node.layoutNode;
        if (layout == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layout;
    }

    /** The empty stack trace that exceptions which skip stack capture carry. */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
}
