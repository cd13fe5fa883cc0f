package app.core;

/**
 * A long state (Compose's mutableLongStateOf) in the UI stand-in: reads made while a composition
 * runs are recorded, and a write of another value asks the hosts that read it to recompose.
 */
public final class MutableLongState implements androidx.compose.runtime.MutableLongState, ActionTimestamp, LongStateHolder {
    private volatile long value;

    public MutableLongState(long value) {
        this.value = value;
    }

    @Override
    public long getLongValue() {
        Composer composer = Composer.current();
        if (composer != null) {
            composer.recordRead(this);
        }
        return value;
    }

    @Override
    public void setLongValue(long newValue) {
        if (value != newValue) {
            value = newValue;
            ComposeHostView.stateWritten(this);
        }
    }

    @Override
    public Long getValue() {
        return getLongValue();
    }

    public void setValue(long newValue) {
        setLongValue(newValue);
    }

    @Override
    public void setValue(Long newValue) {
        setLongValue(newValue);
    }

    @Override
    public long get() {
        return getLongValue();
    }

    @Override
    public void set(long newValue) {
        setLongValue(newValue);
    }

    @Override
    public Long component1() {
        return getLongValue();
    }

    @Override
    public kotlin.jvm.functions.Function1<Long, kotlin.Unit> component2() {
        return v -> {
            setLongValue(v);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableLongState(value=" + value + ")@" + hashCode();
    }
}
