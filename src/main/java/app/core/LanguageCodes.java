package app.core;

import java.util.Locale;

/** Language codes of subtitle requests and tracks. */
public final class LanguageCodes {
    /** The languages whose subtitles the player's sheet offers to look for. */
    public static final java.util.List<String> LANGUAGE_CODES = java.util.Arrays.asList("ar", "en", "ku", "fr", "es", "de", "tr", "fa");

    private LanguageCodes() {
    }

    /** The language's name in English (its code when the platform knows no name for it). */
    public static String displayName(String code) {
        String name = Locale.forLanguageTag(code).getDisplayLanguage(Locale.ENGLISH);
        return name.isEmpty() ? code : name;
    }

    /**
     * The code in the form the catalog's tracks carry (lowercase, as parseTracks stores them):
     * trimmed, lowercased with Locale.US, '_' turned into '-'. For example, " pt_BR" gives "pt-br".
     */
    public static String normalize(String code) {
        return code.trim().toLowerCase(Locale.US).replace('_', '-');
    }
}
