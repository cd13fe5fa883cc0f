/*
 * Walks a regex's matches in a text lazily. Each iterator keeps its own search position. hasNext
 * searches at most once per step and holds the match until next hands it out and clears the
 * searched flag. next calls hasNext itself, so callers may skip hasNext.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

/** The successive matches of a {@link RegexHolder} in a text, as {@link MatchResultWrapper} values. */
public final class MatchSequence implements IteratorSource {
    public final RegexHolder regex;
    public final CharSequence input;

    public MatchSequence(RegexHolder regex, CharSequence input) {
        this.regex = regex;
        this.input = input;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int from;
            private MatchResultWrapper nextMatch;
            private boolean searched;

            @Override
            public boolean hasNext() {
                if (!searched) {
                    searched = true;
                    nextMatch = null;
                    // A position past the end means the previous match was empty at the text's
                    // end, so the search stops.
                    if (from <= input.length()) {
                        // A fresh Matcher per match lets each earlier MatchResultWrapper keep its
                        // own groups after later searches.
                        Matcher matcher = regex.pattern.matcher(input);
                        if (matcher.find(from)) {
                            nextMatch = new MatchResultWrapper(matcher, input);
                            // An empty match moves one step on, or find would return it forever.
                            // For example, "a*" on "b" matches empty at 0 (from becomes 1), then
                            // empty at 1 (from becomes 2), and then stops.
                            from = matcher.end() == matcher.start() ? matcher.end() + 1 : matcher.end();
                        }
                    }
                }
                return nextMatch != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                searched = false;
                return nextMatch;
            }
        };
    }
}
