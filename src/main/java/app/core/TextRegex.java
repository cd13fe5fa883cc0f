package app.core;

import java.util.Set;
import java.util.regex.Pattern;

/** A compiled regex (Kotlin's Regex) under the name ChannelSource uses. */
public final class TextRegex {
    public final Pattern pattern;

    /** A regex with options; IGNORE_CASE also folds Unicode case, as Kotlin does. */
    public TextRegex(String pattern, Set options) {
        int flags = 0;
        for (Object option : options) {
            flags |= ((MatchOption) option).value;
        }
        this.pattern = Pattern.compile(pattern, RegexFlags.flagsOf(flags));
    }

    /** A regex with java.util.regex flags. */
    public TextRegex(String pattern, int flags) {
        this.pattern = Pattern.compile(pattern, RegexFlags.flagsOf(flags));
    }

    /** Every match of regex in input, lazily, as {@link RegexMatch} values. */
    public static LazySequence findAll(TextRegex regex, CharSequence input) {
        return new LazySequence(0, regex, input);
    }
}
