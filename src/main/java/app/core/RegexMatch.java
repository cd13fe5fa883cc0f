package app.core;

import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

/** Kotlin's MatchResult of a regex find: a snapshot of the match, with its group values. */
public final class RegexMatch {
    public final MatchResult result;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.result = matcher.toMatchResult();
        this.input = input;
    }

    public List getGroupValues() {
        return new GroupValueList(result);
    }

    /** The group texts of the match (Kotlin's groupValues): index 0 is the whole match. */
    public GroupValueList groupValues() {
        return new GroupValueList(result);
    }
}
