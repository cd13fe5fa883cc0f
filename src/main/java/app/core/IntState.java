package app.core;

/** An int state read and written as get/set (the same objects as MutableIntState). */
public interface IntState extends androidx.compose.runtime.MutableIntState, CounterState {
    @Override
    default int get() {
        return getIntValue();
    }

    @Override
    default void set(int value) {
        setIntValue(value);
    }

    /** The value (Compose's intValue). */
    default int intValue() {
        return getIntValue();
    }
}
