package app.core;

/** A vendor's data retention: the standard retention in days and how many entries it has per purpose. */
public final class DataRetention {
    public int stdRetention;
    public int count;

    public DataRetention(int stdRetention, int count) {
        this.stdRetention = stdRetention;
        this.count = count;
    }
}
