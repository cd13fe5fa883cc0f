package app.core;

import java.util.AbstractList;
import java.util.regex.MatchResult;

/** Kotlin's MatchResult.groupValues: the text of each group (index 0 is the whole match), "" for a group that did not take part. */
public final class GroupValueList extends AbstractList<String> {
    public final MatchResult match;

    public GroupValueList(MatchResult match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String group = match.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return match.groupCount() + 1;
    }
}
