package app.core;

/**
 * An interface language option: the language picker hands one to its onSelected, and the app's
 * root provides the current one to the screens. code is the household preference's value (en, ar,
 * ku; "" before a choice), details the AppLanguage that screens read from LanguageLocals.
 */
public final class SourceInfo {
    public final String code;
    public final AppLanguage details;

    public SourceInfo(String code) {
        this.code = code;
        this.details = new AppLanguage(code);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SourceInfo && ((SourceInfo) other).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
