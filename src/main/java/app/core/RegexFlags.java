package app.core;

/** Regex flag helpers under the name the app's files call. */
public final class RegexFlags {
    private RegexFlags() {
    }

    /** Kotlin's ensureUnicodeCase: a case-insensitive pattern also folds Unicode case. */
    public static int flagsOf(int flags) {
        return (flags & java.util.regex.Pattern.CASE_INSENSITIVE) != 0 ? flags | java.util.regex.Pattern.UNICODE_CASE : flags;
    }

    /** Kotlin's ensureUnicodeCase (same as flagsOf). */
    public static int ensureUnicodeCase(int flags) {
        return flagsOf(flags);
    }
}
