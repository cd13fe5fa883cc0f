package app.core;

/** The ints first, first + step, ... up to last (Kotlin's IntProgression). */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public IntIterator iterator() {
        return new IntIterator(first, last, step);
    }
}
