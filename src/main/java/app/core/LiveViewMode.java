package app.core;

/** The main screen's view mode: the home layout (LiveViewModeHome) or an opened channel (ErrorState). */
public interface LiveViewMode {
}
