package app.core;

/**
 * The app's texts by key (ActivationBatch) under the name the purchase, activation and contact
 * handlers use; ResourceProvider is one, in the interface language.
 */
public class AppStrings extends ActivationBatch {
    public AppStrings(String language) {
        super(language);
    }

    /** The default language's texts. */
    public AppStrings() {
        this("");
    }
}
