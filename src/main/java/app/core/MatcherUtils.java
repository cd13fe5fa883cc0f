package app.core;

import java.util.regex.Matcher;

/** Regex find (Kotlin's Regex.find internals) under the name ChannelSource calls. */
public final class MatcherUtils {
    private MatcherUtils() {
    }

    /** The first match at or after from in input, or null. */
    public static RegexMatch matchAt(Matcher matcher, int from, CharSequence input) {
        return MatchSupport.find(matcher, from, input);
    }
}
