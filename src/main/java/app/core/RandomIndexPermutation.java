/*
 * Holds an index array together with its inverse, where inverse[value] is that value's position,
 * and a Random. expandRandomly builds a larger permutation: it mixes randomly ordered new indices
 * into random gaps and shifts the old values up. It also seeds the new instance's Random from this
 * one.
 */
package app.core;

import java.util.Arrays;
import java.util.Random;

public final class RandomIndexPermutation {
    public final int[] indices;

    public final Random random;

    public final int[] inverse;

    public RandomIndexPermutation() {
        this(new Random());
    }

    public RandomIndexPermutation(Random random) {
        this(new int[0], random);
    }

    public RandomIndexPermutation(int[] indices, Random random) {
        this.indices = indices;
        this.random = random;
        this.inverse = new int[indices.length];
        // Every value must be a valid index into inverse, from 0 to length-1.
        for (int i = 0; i < indices.length; i++) {
            this.inverse[indices[i]] = i;
        }
    }

    // Returns a copy with count new indices inserted at random positions.
    public final RandomIndexPermutation expandRandomly(int count) {
        int[] current = this.indices;
        int[] insertPositions = new int[count];
        int[] newIndices = new int[count];
        for (int k = 0; k < count; k++) {
            // The gap is chosen among current.length + 1 slots, and repeats are allowed, so
            // several new entries can fall into the same gap.
            insertPositions[k] = this.random.nextInt(current.length + 1);
            // An inside-out shuffle builds a random order of 0..count-1. For example, with count 2
            // and swapIndex 0 at k=1, newIndices goes from [0,0] to [1,0].
            int swapIndex = this.random.nextInt(k + 1);
            newIndices[k] = newIndices[swapIndex];
            newIndices[swapIndex] = k;
        }
        // Sorting lets the merge below walk the gaps from left to right.
        Arrays.sort(insertPositions);
        int[] result = new int[current.length + count];
        int insertIndex = 0;
        int sourceIndex = 0;
        for (int position = 0; position < current.length + count; position++) {
            // A new entry goes in before current[sourceIndex]; once the source is used up, the
            // remaining entries land at the end.
            if (insertIndex < count && sourceIndex == insertPositions[insertIndex]) {
                result[position] = newIndices[insertIndex];
                insertIndex++;
            } else {
                int value = current[sourceIndex];
                if (value >= 0) {
                    // Old values move up by count so the new entries own 0..count-1. For example,
                    // [1,0] with count 1 and a gap at 1 becomes [2,0,1].
                    value += count;
                }
                result[position] = value;
                sourceIndex++;
            }
        }
        Random random = this.random;
        // Drawing the seed advances this instance's Random, so each call gives the copy a
        // different seed.
        long nextLong = random.nextLong();
        return new RandomIndexPermutation(result, new Random(nextLong));
    }
}
