package app.core;

/** StringExtensions (Kotlin string helpers) under the name PremiumDownloadAction calls. */
public final class StringExtras extends StringExtensions {
    private StringExtras() {
    }
}
