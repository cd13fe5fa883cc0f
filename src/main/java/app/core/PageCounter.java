package app.core;

/** The page counter of a paged title list (the search loader's name for Counter2). */
public class PageCounter extends Counter2 {
    public PageCounter(int value) {
        super(value);
    }
}
