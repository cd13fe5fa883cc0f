package app.core;

/** Case helpers under the name the app's files call. */
public final class CaseConverter {
    private CaseConverter() {
    }

    /** text lowercased with locale (checked is the same locale, passed again by the caller). */
    public static String toLowerCase(java.util.Locale checked, String text, java.util.Locale locale) {
        return text.toLowerCase(locale);
    }
}
