package app.core;

/** The interface language that screens read from LanguageLocals: its ISO 639-1 code. */
public final class AppLanguage {
    public final String code;

    public AppLanguage(String code) {
        this.code = code;
    }
}
