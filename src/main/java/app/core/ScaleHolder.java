package app.core;

/** Holds the current animation duration scale of a window (Compose's MotionDurationScale). */
public final class ScaleHolder {
    public Object scale;
}
