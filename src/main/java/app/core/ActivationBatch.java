package app.core;

/** The app's localized strings for one interface language ("" = the default language). */
public class ActivationBatch {
    public final String language;

    public ActivationBatch(String language) {
        this.language = language;
    }

    /** The text of key in this language, else in English, else the key itself (LocalizedStrings' tables). */
    public String getString(String key) {
        return ResourceProvider.text(language, key);
    }

    /** Same as getString. */
    public String get(String key) {
        return getString(key);
    }

    /** Same as getString. */
    public String text(String key) {
        return getString(key);
    }

    /** Same as getString. */
    public String getText(String key) {
        return getString(key);
    }

    /** The text of key with the arguments put in its format places (String.format, root locale). */
    public String format(String key, Object... args) {
        return String.format(java.util.Locale.ROOT, getString(key), args);
    }

    /** Same as getString. */
    public String localize(String key) {
        return getString(key);
    }
}
