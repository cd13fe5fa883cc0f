package app.core;

/**
 * The local the root provides the interface language's AppLanguage for (SourceInfo.details): the
 * one the screens read, LanguageLocals.localLanguage.
 */
public final class DetailLocal {
    public static final CompositionLocal KEY = LanguageLocals.localLanguage;

    private DetailLocal() {
    }
}
