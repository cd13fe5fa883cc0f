package app.core;

/** Tracks a pointer's velocity on both axes (Compose's VelocityTracker). */
public final class PointerVelocityTracker {
    public final Object xAxis = new VelocityAxis();
    public final Object yAxis = new VelocityAxis();
}
