package app.core;

/** The default image scaling: fit inside the bounds (ContentScale.Fit). */
public final class ContentScaleDefaults {
    public static final ContentScale primary = new ContentScale("Fit");

    private ContentScaleDefaults() {
    }
}
