package app.core;

/** A mutable int holder. */
public class Counter2 {
    public int value;

    public Counter2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The value as an int state's (IntState.getIntValue). */
    public int getIntValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /** The current value (a paged list's current page). */
    public int current() {
        return value;
    }
}
