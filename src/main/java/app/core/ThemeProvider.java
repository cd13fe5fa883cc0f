package app.core;

/**
 * The consent (privacy choices) provider of the main screen, made by the root for its activity; it
 * keeps the current consent subscription (invoking it unsubscribes).
 */
public class ThemeProvider {
    public final LifecycleActivity activity;
    public EventInvoker subscription;

    public ThemeProvider(LifecycleActivity activity) {
        this.activity = activity;
    }
}
