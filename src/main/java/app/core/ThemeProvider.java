package app.core;

/** The consent (privacy choices) provider of the main screen, made by the root for its activity. */
public class ThemeProvider {
    public final LifecycleActivity activity;

    public ThemeProvider(LifecycleActivity activity) {
        this.activity = activity;
    }
}
