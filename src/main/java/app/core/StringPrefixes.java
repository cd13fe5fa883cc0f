package app.core;

/** StringChecks (Kotlin string comparisons) under the name PremiumDownloadAction calls. */
public final class StringPrefixes extends StringChecks {
    private StringPrefixes() {
    }
}
