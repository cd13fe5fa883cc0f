package app.core;

/** The state of a timed screen action: whether it has finished, is active and is enabled. */
public final class ScreenActions {
    public boolean finished;
    public boolean active;
    public boolean enabled;
}
