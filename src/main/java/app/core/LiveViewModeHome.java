package app.core;

/** The main screen's view mode of the home layout (no channel open). */
public final class LiveViewModeHome implements LiveViewMode {
    public static final LiveViewModeHome INSTANCE = new LiveViewModeHome();

    private LiveViewModeHome() {
    }

    @Override
    public String toString() {
        return "LiveViewModeHome";
    }
}
