package app.core;

/** The ints first..last with step 1 (Kotlin's IntRange). */
public class IntRange extends IntProgression {

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public boolean contains(int value) {
        return first <= value && value <= last;
    }
}
