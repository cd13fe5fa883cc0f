package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A language of "More languages" clicked (kind 23): its subtitles are searched, unless that search runs already. */
public final class LanguageCallback implements Function0 {
    public final String searchingLanguage;
    public final Function1 onSearchLanguage;
    public final String code;
    public final int kind;

    public LanguageCallback(String searchingLanguage, Function1 onSearchLanguage, String code, int kind) {
        this.searchingLanguage = searchingLanguage;
        this.onSearchLanguage = onSearchLanguage;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!code.equals(searchingLanguage)) {
            onSearchLanguage.invoke(code);
        }
        return kotlin.Unit.INSTANCE;
    }
}
