/*
 * Describes a sequence by a collection id, a key code and a key range, and hands out a fresh
 * KeyedIterator over them on each iteration. Two sequences are equal when all three parts match.
 */
package app.core;

import java.util.Iterator;

public final class KeyedSequence implements ExtensionMarker, Iterable, IteratorMarker {
    public final Key2 collectionId;
    public final int keyCode;
    public final Predicate2 keyRange;

    public KeyedSequence(Key2 collectionId, int keyCode, Bundle2 rateUnit, Predicate2 keyRange) {
        this.collectionId = collectionId;
        this.keyCode = keyCode;
        this.keyRange = keyRange;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof KeyedSequence)) {
            return false;
        }
        KeyedSequence otherSequence = (KeyedSequence) other;
        // collectionId is compared by reference; identical objects share a hash, so hashCode stays
        // consistent with this.
        return otherSequence.keyCode == this.keyCode && otherSequence.collectionId == this.collectionId && otherSequence.keyRange.equals(this.keyRange);
    }

    @Override
    public final int hashCode() {
        return (((31 * this.keyCode) + this.collectionId.hashCode()) * 31) + this.keyRange.hashCode();
    }

    @Override
    public final Iterator iterator() {
        // A new iterator per call lets the same sequence be walked more than once.
        return new KeyedIterator(this.collectionId, this.keyCode, null, this.keyRange);
    }
}
