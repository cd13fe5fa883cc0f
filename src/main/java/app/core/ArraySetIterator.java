/*
 * Walks a compact hash view in link order. It starts at the map's firstInOrder slot and follows
 * nextInOrder until the slot is -2 or the remaining count reaches zero. Mode 0 returns elements
 * via elementAt and mode 1 returns entries via entryAt; the constructor used fixes the mode. Both
 * modes are fail-fast: the map's modCount is captured at creation and checked on every hasNext,
 * next and remove. It is captured again after the iterator's own removal, so that removal does not
 * trip the check.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;

public final class ArraySetIterator implements Iterator {
    /**
     * Slot of the next item to return; -2 marks the end of the link chain.
     */
    public int index;
    /**
     * Slot returned by the last next, or -1 when remove has nothing to remove.
     */
    public int removeIndex;
    public int expectedModCount;
    /**
     * Counts down from the map size, so iteration stops after size items even if -2 has not been
     * reached.
     */
    public int remaining;
    public final int mode;
    public final AbstractSet set;

    /**
     * The marker byte only selects this overload, which sets mode 1 for entries.
     */
    public ArraySetIterator(CompactHashView compactHashView, byte marker) {
        this.mode = 1;
        this.set = compactHashView;
        this.index = ((CompactHashMap) compactHashView.map).firstInOrder;
        this.removeIndex = -1;
        this.expectedModCount = ((CompactHashMap) compactHashView.map).modCount;
        this.remaining = ((CompactHashMap) compactHashView.map).size;
    }

    public ArraySetIterator(CompactHashView value) {
        this.mode = 0;
        this.set = value;
        this.index = ((CompactHashMap) value.map).firstInOrder;
        this.removeIndex = -1;
        this.expectedModCount = ((CompactHashMap) value.map).modCount;
        this.remaining = ((CompactHashMap) value.map).size;
    }

    @Override
    public final boolean hasNext() {
        int i = this.mode;
        AbstractSet abstractSet = this.set;
        switch (i) {
            case 0:
                if (((CompactHashMap) ((CompactHashView) abstractSet).map).modCount != this.expectedModCount) {
                    MutationGuard.throwConcurrentModification();
                    return false;
                }
                if (this.index != -2 && this.remaining > 0) {
                    return true;
                }
                return false;
            default:
                if (((CompactHashMap) ((CompactHashView) abstractSet).map).modCount != this.expectedModCount) {
                    MutationGuard.throwConcurrentModification();
                    return false;
                }
                if (this.index != -2 && this.remaining > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        int i = this.mode;
        AbstractSet abstractSet = this.set;
        switch (i) {
            case 0:
                CompactHashView compactHashView = (CompactHashView) abstractSet;
                if (!hasNext()) {
                    ErrorReporter.throwNoSuchElement();
                    return null;
                }
                // The item is read and its slot remembered before index moves on, so remove can
                // target it.
                Object element = compactHashView.elementAt(this.index);
                this.removeIndex = this.index;
                this.index = ((CompactHashMap) compactHashView.map).nextInOrder[this.index];
                this.remaining--;
                return element;
            default:
                if (!hasNext()) {
                    ErrorReporter.throwNoSuchElement();
                    return null;
                }
                CompactHashView entryView = (CompactHashView) abstractSet;
                Object entry = entryView.entryAt(this.index);
                this.removeIndex = this.index;
                this.index = ((CompactHashMap) entryView.map).nextInOrder[this.index];
                this.remaining--;
                return entry;
        }
    }

    @Override
    public final void remove() {
        int i = this.mode;
        AbstractSet abstractSet = this.set;
        switch (i) {
            case 0:
                CompactHashView compactHashView = (CompactHashView) abstractSet;
                CompactHashMap compactHashMap = (CompactHashMap) compactHashView.map;
                if (((CompactHashMap) compactHashView.map).modCount != this.expectedModCount) {
                    MutationGuard.throwConcurrentModification();
                    return;
                }
                Checks.checkCondition("no calls to next() since the last call to remove()", this.removeIndex != -1);
                // Elements are removed by slot plus the key's smeared hash; the entry mode also
                // passes the value's hash.
                compactHashMap.removeByKeyHash(this.removeIndex, HashCodeUtil.smearedHash(compactHashMap.keys[this.removeIndex]));
                // If the pending slot now equals the reduced size, iteration resumes from the
                // removed slot. For example, removing slot 0 of three items while index is 2 makes
                // size 2, so index becomes 0.
                if (this.index == compactHashMap.size) {
                    this.index = this.removeIndex;
                }
                this.removeIndex = -1;
                // Capturing modCount again accepts this iterator's own change; any other change
                // still fails the next check.
                this.expectedModCount = compactHashMap.modCount;
                return;
            default:
                CompactHashMap entryMap = (CompactHashMap) ((CompactHashView) abstractSet).map;
                if (entryMap.modCount != this.expectedModCount) {
                    MutationGuard.throwConcurrentModification();
                    return;
                }
                if (this.removeIndex == -1) {
                    Logger2.throwIllegalState("no calls to next() since the last call to remove()");
                } else {
                    int removed = this.removeIndex;
                    entryMap.removeEntry(removed, CoroutineLauncher.smearedHash(entryMap.keys[removed]), CoroutineLauncher.smearedHash(entryMap.values[removed]));
                    if (this.index == entryMap.size) {
                        this.index = this.removeIndex;
                    }
                    this.removeIndex = -1;
                    this.expectedModCount = entryMap.modCount;
                }
                return;
        }
    }
}
