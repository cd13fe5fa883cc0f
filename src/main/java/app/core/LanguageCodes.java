package app.core;

import java.util.Locale;

/** Language codes of subtitle requests and tracks. */
public final class LanguageCodes {
    private LanguageCodes() {
    }

    /**
     * The code in the form the catalog's tracks carry (lowercase, as parseTracks stores them):
     * trimmed, lowercased with Locale.US, '_' turned into '-'. For example, " pt_BR" gives "pt-br".
     */
    public static String normalize(String code) {
        return code.trim().toLowerCase(Locale.US).replace('_', '-');
    }
}
