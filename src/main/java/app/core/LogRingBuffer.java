package app.core;

/** A fixed-size ring of the latest log lines: a new line overwrites the oldest one when full. */
public final class LogRingBuffer {
    public final String[] lines;
    public int next;
    public int count;

    public LogRingBuffer(int capacity) {
        this.lines = new String[capacity];
    }
}
