package app.core;

import java.util.regex.Pattern;

/** A compiled regex (Kotlin's Regex) under the name HlsPlaylists and StreamLinks use. */
public final class RegexHolder {
    public final Pattern pattern;

    public RegexHolder(String pattern) {
        this(pattern, 0);
    }

    /** A regex with java.util.regex flags. */
    public RegexHolder(String pattern, int flags) {
        this.pattern = Pattern.compile(pattern, RegexFlags.flagsOf(flags));
    }

    /** Every match of regex in input, lazily. */
    public static MatchSequence findAll(RegexHolder regex, CharSequence input) {
        return new MatchSequence(regex, input);
    }

    /** The first match in input, or null. */
    public MatchResultWrapper find(CharSequence input) {
        java.util.regex.Matcher matcher = pattern.matcher(input);
        return matcher.find() ? new MatchResultWrapper(matcher, input) : null;
    }
}
