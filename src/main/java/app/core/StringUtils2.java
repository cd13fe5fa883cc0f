package app.core;

/** The localized strings of one interface language under the name the title search reads them by. */
public class StringUtils2 extends ActivationBatch {
    public StringUtils2(String language) {
        super(language);
    }

    /** The text of key (as getString). */
    public String lookup(String key) {
        return getString(key);
    }
}
