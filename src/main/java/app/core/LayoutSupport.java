package app.core;

/** Layout helpers of the UI stand-in: arrangements, alignments and coordinates. */
public final class LayoutSupport {
    /** Children from the top, without space between them (Compose's Arrangement.Top). */
    public static final VerticalArrangement topArrangement = () -> 0f;

    private LayoutSupport() {
    }

    /** The android.view.Gravity of an alignment object, 0 for none. */
    public static int gravityOf(Object alignment) {
        if (alignment instanceof AlignmentValue) {
            return ((AlignmentValue) alignment).gravity();
        }
        if (alignment instanceof HorizontalAlignmentValue) {
            return ((HorizontalAlignmentValue) alignment).gravity();
        }
        if (alignment instanceof Integer) {
            return (Integer) alignment;
        }
        return 0;
    }

    /** The space in dp that an arrangement puts between children, 0 for none. */
    public static float spacingOf(Object arrangement) {
        if (arrangement instanceof VerticalArrangement) {
            return ((VerticalArrangement) arrangement).getSpacing();
        }
        if (arrangement instanceof HorizontalArrangement) {
            return ((HorizontalArrangement) arrangement).getSpacing();
        }
        return 0f;
    }

    /** The outermost coordinates above coordinates (the root layout's). */
    public static LayoutCoordinates findRootCoordinates(LayoutCoordinates coordinates) {
        LayoutCoordinates current = coordinates;
        LayoutCoordinates parent = current.getParentCoordinates();
        while (parent != null) {
            current = parent;
            parent = current.getParentCoordinates();
        }
        return current;
    }
}
