package app.core;

/** The embed player's fullscreen: whether it is on, and the screen orientation to go back to when it ends. */
public final class FullscreenState {
    public boolean active;
    public int savedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
}
