package app.core;

/** An int state read and written as get/set (the same objects as MutableIntState). */
public interface IntState extends androidx.compose.runtime.MutableIntState {
    default int get() {
        return getIntValue();
    }

    default void set(int value) {
        setIntValue(value);
    }
}
