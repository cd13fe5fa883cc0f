package app.core;

/** Vertical arrangements (Compose's Arrangement.Top) under the name the review prompt reads. */
public final class VerticalArrangements {
    /** Children from the top, no space between them. */
    public static final ArrangementSpec top = RoundingUtils.VERTICAL_TOP;

    private VerticalArrangements() {
    }
}
