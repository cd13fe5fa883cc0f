package app.core;

/** Default enter and exit transitions and converters (Compose's fadeIn/fadeOut ...). */
public final class TransitionDefaults {
    /** A packed TransformOrigin (two float bits) to {pivotX, pivotY}. */
    public static final TwoWayConverter TRANSFORM_ORIGIN_CONVERTER = new TwoWayConverter(
            v -> new float[]{Float.intBitsToFloat((int) ((Long) v >> 32)), Float.intBitsToFloat((int) (long) (Long) v)},
            v -> ((long) Float.floatToRawIntBits(((float[]) v)[0]) << 32) | (Float.floatToRawIntBits(((float[]) v)[1]) & 0xFFFFFFFFL));

    private TransitionDefaults() {
    }

    /** Fades in from alpha 0. */
    public static EnterTransition fadeIn() {
        return new EnterTransition(new TransitionData(0.0f, null, null, null, 0));
    }

    /** Fades out to alpha 0. */
    public static ExitTransition fadeOut() {
        return new ExitTransition(new TransitionData(0.0f, null, null, null, 0));
    }
}
