package app.core;

/** The spline-based decay of flings (Compose's rememberSplineBasedDecay). */
public final class DecayAnimations {
    private DecayAnimations() {
    }

    /** The remembered decay spec of this place. */
    public static Object rememberSplineBasedDecay(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerEmpty.INSTANCE) {
            value = new DecayAnimations();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
