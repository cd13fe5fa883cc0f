package app.core;

/** A long state read and written as get/set (the same objects as MutableLongState). */
public interface ActionTimestamp {
    long get();

    void set(long value);
}
