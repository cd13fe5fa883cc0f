package app.core;

/** The converter and visibility threshold of an animated packed time value (ContentLambdaInvoker variant 4). */
public final class AnimationDefaults {
    public static final ValueConverter CONVERTER = new ValueConverter() {
    };
    /** The smallest change that shows: one unit of the packed value. */
    public static final long THRESHOLD = 1L;

    private AnimationDefaults() {
    }
}
