package app.core;

/** An int state read and written as readInt/writeInt (the same objects as MutableIntState). */
public interface IntStateHolder extends androidx.compose.runtime.MutableIntState {
    default int readInt() {
        return getIntValue();
    }

    default void writeInt(int value) {
        setIntValue(value);
    }
}
