package app.core;

/** How a fling slows down (Compose's DecayAnimationSpec): where a value moving at a velocity comes to rest. */
public interface AnimationSpec {
    float getTargetValue(float initialValue, float initialVelocity);
}
