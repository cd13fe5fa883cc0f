package app.core;

/** A regex option (Kotlin's RegexOption) with its java.util.regex flag bits. */
public enum MatchOption {
    IGNORE_CASE(java.util.regex.Pattern.CASE_INSENSITIVE),
    MULTILINE(java.util.regex.Pattern.MULTILINE);

    public final int value;

    MatchOption(int value) {
        this.value = value;
    }
}
