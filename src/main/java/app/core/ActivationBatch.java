package app.core;

/** The app's localized strings for one interface language ("" = the default language). */
public class ActivationBatch {
    public final String language;

    public ActivationBatch(String language) {
        this.language = language;
    }
}
