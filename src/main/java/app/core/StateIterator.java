/*
 * An iterator over values produced one at a time by a subclass's computeNext. state encodes the
 * stage: 0 means nothing computed, 1 means nextValue is ready, 2 means finished, and 3 means
 * computing or failed. computeNext must set state to 1 with nextValue filled in, or set it to 2.
 */
package app.core;

import java.util.Iterator;

public abstract class StateIterator implements Iterator<Object>, Sequenced {
    public Object nextValue;
    public int state;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i == 0) {
            // state is set to 3 before computeNext runs. If computeNext throws or never changes
            // state, the iterator stays failed, and later hasNext calls log a warning and return
            // false.
            this.state = 3;
            computeNext();
            if (this.state == 1) {
                return true;
            }
            return false;
        } else if (i == 1) {
            return true;
        } else {
            // State 2 is a normal finish and returns false silently. Only state 3 is reported.
            if (i != 2) {
                Logger2.logWarning("hasNext called when the iterator is in the FAILED state.");
            }
            return false;
        }
    }

    @Override
    public final Object next() {
        int i = this.state;
        if (i != 1) {
            if (i == 2) {
                ErrorReporter.throwNoSuchElement();
            } else {
                this.state = 3;
                computeNext();
                if (this.state == 1) {
                    // Resetting to 0 makes the next hasNext or next call compute a fresh value.
                    this.state = 0;
                    return this.nextValue;
                }
                ErrorReporter.throwNoSuchElement();
            }
        } else {
            this.state = 0;
            return this.nextValue;
        }
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
