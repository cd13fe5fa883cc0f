/*
 * Builds a fresh iterator on each iterator() call for one of three derived sequences, chosen by
 * kind. Kind 0 finds regex matches lazily, one search per element. Kind 1 filters lazily against a
 * seen set that belongs to that iterator. Any other kind reads the whole source into a list and
 * sorts it before returning anything.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

/**
 * A derived sequence (Kotlin's sequence operations): kind 0 the matches of a {@link TextRegex}
 * (first) in a text (second), 1 the distinct elements of a sequence (first), 2 a sequence (first)
 * sorted with a comparator (second).
 */
public final class LazySequence implements IteratorSource {
    public final int kind;
    public final Object first;
    public final Object second;

    public LazySequence(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        // Every kind other than 0 and 1 falls to the sorting branch.
        switch (kind) {
            case 0:
                return new MatchIteratorImpl(((TextRegex) first).pattern.matcher((CharSequence) second), (CharSequence) second);
            case 1: {
                Iterator source = ((IteratorSource) first).iterator();
                // seen is made per iterator() call, so each iteration starts empty. Items compare
                // by equals and hashCode, so the source a, b, a, c yields a, b, c.
                HashSet seen = new HashSet();
                return new Iterator() {
                    private Object nextItem;
                    private boolean ready;

                    @Override
                    public boolean hasNext() {
                        // hasNext pulls from the source until it finds an unseen item. Calling it
                        // again does not consume more, because ready stays true until next clears
                        // it.
                        while (!ready && source.hasNext()) {
                            Object item = source.next();
                            if (seen.add(item)) {
                                nextItem = item;
                                ready = true;
                            }
                        }
                        return ready;
                    }

                    @Override
                    public Object next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        ready = false;
                        return nextItem;
                    }
                };
            }
            default: {
                ArrayList list = new ArrayList();
                Iterator source = ((IteratorSource) first).iterator();
                while (source.hasNext()) {
                    list.add(source.next());
                }
                // Collections.sort is stable, so elements the comparator calls equal keep their
                // source order.
                Collections.sort(list, (Comparator) second);
                return list.iterator();
            }
        }
    }

    /** Walks the successive matches of a matcher. */
    private static final class MatchIteratorImpl implements Iterator {
        private final Matcher matcher;
        private final CharSequence input;
        private RegexMatch nextMatch;
        private boolean searched;
        private int from;

        MatchIteratorImpl(Matcher matcher, CharSequence input) {
            this.matcher = matcher;
            this.input = input;
        }

        @Override
        public boolean hasNext() {
            if (!searched) {
                searched = true;
                // A search starts at from only while from is within the text. After an empty match
                // at the very end, from becomes length + 1 and the walk stops. A null from
                // MatchSupport.find also ends it.
                nextMatch = from <= input.length() ? MatchSupport.find(matcher, from, input) : null;
                if (nextMatch != null) {
                    int end = nextMatch.result.end();
                    // After an empty match, the next search begins one character later so the same
                    // empty match is not returned again. For example, if each search of "ab" finds
                    // the empty match at its start, from goes 1, 2, then 3, which is past length
                    // 2.
                    from = end == nextMatch.result.start() ? end + 1 : end;
                }
            }
            return nextMatch != null;
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // Clearing searched makes the next hasNext search again from the advanced position.
            searched = false;
            return nextMatch;
        }
    }
}
