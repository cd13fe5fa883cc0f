package app.core;

import java.util.Locale;

/** The language consent requests are made in: the device's (defaults mask unused). */
public final class LocaleResolver {
    public String resolve(int defaults) {
        return Locale.getDefault().getLanguage();
    }
}
