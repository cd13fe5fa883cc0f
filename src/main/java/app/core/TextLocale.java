/*
 * Wraps a platform Locale so that equality, hashing and printing all follow that Locale.
 */
package app.core;

import java.util.Locale;

/** Compose's text Locale: wraps the platform Locale. */
public final class TextLocale {
    public final Locale platformLocale;

    public TextLocale(Locale platformLocale) {
        this.platformLocale = platformLocale;
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal exactly when their Locales are equal, matching hashCode below.
        return other instanceof TextLocale && platformLocale.equals(((TextLocale) other).platformLocale);
    }

    @Override
    public int hashCode() {
        return platformLocale.hashCode();
    }

    @Override
    public String toString() {
        // Prints the BCP 47 language tag, such as "en-US", rather than Locale.toString's "en_US".
        return platformLocale.toLanguageTag();
    }
}
