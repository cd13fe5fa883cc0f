package app.core;

/** Kotlin's RegexOption: a java.util.regex.Pattern flag by name. */
public enum PatternOption {
    IGNORE_CASE(java.util.regex.Pattern.CASE_INSENSITIVE),
    MULTILINE(java.util.regex.Pattern.MULTILINE);

    public final int value;

    PatternOption(int value) {
        this.value = value;
    }
}
