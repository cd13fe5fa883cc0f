package app.core;

import java.util.regex.Matcher;

/** One regex match (kotlin MatchResult): the matcher standing on the match and the text it searched. */
public final class MatchResultWrapper {
    public final Matcher matcher;
    public final CharSequence input;

    public MatchResultWrapper(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** The group texts of this match. */
    public MatchGroups groups() {
        return new MatchGroups(matcher);
    }

    /** The group texts of the match (Kotlin's groupValues): index 0 is the whole match. */
    public MatchGroups groupValues() {
        return new MatchGroups(matcher);
    }
}
