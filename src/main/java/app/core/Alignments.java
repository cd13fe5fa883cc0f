package app.core;

/** The standard alignments (Compose's Alignment companion) under the names the app's files read. */
public final class Alignments {
    public static final AlignmentValue TOP_CENTER = new AlignmentValue(0f, -1f);
    public static final AlignmentValue CENTER_START = new AlignmentValue(-1f, 0f);
    public static final AlignmentValue CENTER = new AlignmentValue(0f, 0f);
    /** CENTER under the name the screen text slots read. */
    public static final AlignmentValue center = CENTER;
    public static final AlignmentValue CENTER_END = new AlignmentValue(1f, 0f);
    public static final AlignmentValue BOTTOM_CENTER = new AlignmentValue(0f, 1f);
    public static final AlignmentValue BOTTOM_START = new AlignmentValue(-1f, 1f);
    public static final HorizontalAlignmentValue START = new HorizontalBiasAlignment(-1f);
    public static final HorizontalBiasAlignment CENTER_HORIZONTALLY = new HorizontalBiasAlignment(0f);
    public static final HorizontalAlignmentValue END = new HorizontalBiasAlignment(1f);

    /** Box content alignment: top start (Compose's Alignment.TopStart). */
    public static final AlignmentValue boxAlignment = new AlignmentValue(-1f, -1f);
    /** The same alignments under the names the home-customisation header reads. */
    public static final AlignmentValue TOP_START = boxAlignment;
    public static final HorizontalBiasAlignment centerHorizontally = CENTER_HORIZONTALLY;
    public static final HorizontalAlignmentValue startHorizontally = START;

    /** Row alignments under the names the walkthrough reads: top, bottom and centred vertically. */
    public static final LayoutPair topPair = new LayoutPair(android.view.Gravity.TOP);
    public static final LayoutPair bottomPair = new LayoutPair(android.view.Gravity.BOTTOM);
    public static final VerticalAlignment verticalAlignment = new VerticalAlignment(android.view.Gravity.CENTER_VERTICAL);
    public static final VerticalAlignment HORIZONTAL = verticalAlignment;
    public static final VerticalAlignment CENTER_VERTICALLY = verticalAlignment;
    /** Compose's Alignment.Top (a row's children at its top). */
    public static final VerticalAlignment top = new VerticalAlignment(android.view.Gravity.TOP);

    private Alignments() {
    }
}
