package app.core;

/** Animation spec factories (Compose's spring ...) under the name the app's files call. */
public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    /** A spring spec; mask bit 0 defaults the damping ratio to 1 (no bounce). */
    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return new SpringSpec((mask & 1) != 0 ? 1.0f : dampingRatio, stiffness, visibilityThreshold);
    }
}
