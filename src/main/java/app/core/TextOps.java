package app.core;

/** Text helpers under the name the app's files call. */
public final class TextOps {
    private TextOps() {
    }

    /** The two texts joined. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** text lowercased with locale (checked is the same locale, passed again by the caller). */
    public static String lowerCase(java.util.Locale checked, String text, java.util.Locale locale) {
        return text.toLowerCase(locale);
    }
}
