/*
 * Wraps a BufferedReader as a sequence that can be iterated once. The iterator reads one line
 * ahead in hasNext and hands that line out in next. Reading stops at the first null from readLine.
 */
package app.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** The lines of a reader, read lazily; it can be iterated once. */
public final class LineSequence implements IteratorSource {
    public final BufferedReader reader;
    private boolean used;

    public LineSequence(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator iterator() {
        // A second iterator() call throws IllegalStateException, because the first iterator has
        // already moved the reader's position.
        if (used) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        used = true;
        return new Iterator() {
            private String nextLine;
            private boolean done;

            @Override
            public boolean hasNext() {
                // nextLine is the look-ahead buffer. hasNext reads only when the buffer is empty
                // and the stream is not done, so repeated calls do not skip lines.
                if (nextLine == null && !done) {
                    try {
                        nextLine = reader.readLine();
                    } catch (IOException e) {
                        // The IOException is rethrown unchecked because Iterator methods cannot
                        // declare checked exceptions.
                        throw new UncheckedIOException(e);
                    }
                    if (nextLine == null) {
                        // done prevents any further readLine calls once the end of the stream is
                        // reached.
                        done = true;
                    }
                }
                return nextLine != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = nextLine;
                // Clearing the buffer makes the following hasNext read the next line.
                nextLine = null;
                return line;
            }
        };
    }
}
