package app.core;

/** An int counter read and written as get/set (MutableIntState's IntState) under the name the polling and preview jobs use. */
public interface CounterState {
    int get();

    void set(int value);
}
