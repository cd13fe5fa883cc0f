package app.core;

import java.util.AbstractList;
import java.util.regex.Matcher;

/** The group texts of a regex match (kotlin groupValues): index 0 is the whole match, "" for a group that took no part. */
public final class MatchGroups extends AbstractList<String> {
    private final String[] values;

    public MatchGroups(Matcher matcher) {
        values = new String[matcher.groupCount() + 1];
        for (int i = 0; i < values.length; i++) {
            String value = matcher.group(i);
            values[i] = value != null ? value : "";
        }
    }

    @Override
    public String get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
