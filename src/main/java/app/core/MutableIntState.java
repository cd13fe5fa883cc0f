package app.core;

/**
 * An int state (Compose's mutableIntStateOf) in the UI stand-in: reads made while a composition
 * runs are recorded, and a write of another value asks the hosts that read it to recompose.
 */
public final class MutableIntState implements androidx.compose.runtime.MutableIntState, IntState, IntStateHolder {
    private volatile int value;

    public MutableIntState(int value) {
        this.value = value;
    }

    @Override
    public int getIntValue() {
        Composer composer = Composer.current();
        if (composer != null) {
            composer.recordRead(this);
        }
        return value;
    }

    @Override
    public void setIntValue(int newValue) {
        if (value != newValue) {
            value = newValue;
            ComposeHostView.stateWritten(this);
        }
    }

    @Override
    public Integer getValue() {
        return getIntValue();
    }

    public void setValue(int newValue) {
        setIntValue(newValue);
    }

    @Override
    public void setValue(Integer newValue) {
        setIntValue(newValue);
    }

    @Override
    public Integer component1() {
        return getIntValue();
    }

    @Override
    public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> component2() {
        return v -> {
            setIntValue(v);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableIntState(value=" + value + ")@" + hashCode();
    }
}
