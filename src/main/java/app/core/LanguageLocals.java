package app.core;

import java.util.Locale;

/** The composition local of the interface language; by default the device language. */
public final class LanguageLocals {
    public static final CompositionLocal localLanguage =
            new CompositionLocal(() -> new AppLanguage(Locale.getDefault().getLanguage()));

    private LanguageLocals() {
    }
}
