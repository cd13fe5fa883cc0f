package app.core;

import java.util.regex.Matcher;

/** Regex helpers under the name the app's files call (Kotlin's Regex.find internals). */
public final class MatchSupport {
    private MatchSupport() {
    }

    /** The first match at or after from in input, or null. */
    public static RegexMatch find(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new RegexMatch(matcher, input) : null;
    }
}
