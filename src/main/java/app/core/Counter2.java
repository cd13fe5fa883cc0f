package app.core;

/** A mutable int holder. */
public class Counter2 {
    public int value;

    public Counter2(int value) {
        this.value = value;
    }
}
