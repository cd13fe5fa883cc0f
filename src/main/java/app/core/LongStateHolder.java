package app.core;

/** A long state written as writeLong (the same objects as MutableLongState). */
public interface LongStateHolder extends androidx.compose.runtime.MutableLongState {
    default void writeLong(long value) {
        setLongValue(value);
    }
}
