package app.core;

/** The standard alignments (Compose's Alignment companion) under the names the app's files read. */
public final class Alignments {
    public static final AlignmentValue TOP_CENTER = new AlignmentValue(0f, -1f);
    public static final AlignmentValue CENTER_START = new AlignmentValue(-1f, 0f);
    public static final AlignmentValue CENTER = new AlignmentValue(0f, 0f);
    public static final AlignmentValue CENTER_END = new AlignmentValue(1f, 0f);
    public static final AlignmentValue BOTTOM_CENTER = new AlignmentValue(0f, 1f);
    public static final HorizontalAlignmentValue START = new HorizontalBiasAlignment(-1f);
    public static final HorizontalBiasAlignment CENTER_HORIZONTALLY = new HorizontalBiasAlignment(0f);
    public static final HorizontalAlignmentValue END = new HorizontalBiasAlignment(1f);

    /** Box content alignment: top start (Compose's Alignment.TopStart). */
    public static final AlignmentValue boxAlignment = new AlignmentValue(-1f, -1f);
    public static final HorizontalBiasAlignment centerHorizontally = CENTER_HORIZONTALLY;
    public static final HorizontalAlignmentValue startHorizontally = START;

    private Alignments() {
    }
}
