package app.core;

/**
 * A float state (Compose's mutableFloatStateOf) in the UI stand-in, under the name Discover keeps
 * its preview's played fraction in: reads made while a composition runs are recorded, and a write
 * of another value asks the hosts that read it to recompose.
 */
public final class StateList implements androidx.compose.runtime.MutableFloatState {
    private volatile float value;

    public StateList(float value) {
        this.value = value;
    }

    /** The value (the progress bar's width fraction). */
    public float get() {
        return getFloatValue();
    }

    @Override
    public float getFloatValue() {
        Composer composer = Composer.current();
        if (composer != null) {
            composer.recordRead(this);
        }
        return value;
    }

    @Override
    public void setFloatValue(float newValue) {
        if (value != newValue) {
            value = newValue;
            ComposeHostView.stateWritten(this);
        }
    }

    @Override
    public Float getValue() {
        return getFloatValue();
    }

    @Override
    public void setValue(Float newValue) {
        setFloatValue(newValue);
    }

    @Override
    public Float component1() {
        return getFloatValue();
    }

    @Override
    public kotlin.jvm.functions.Function1<Float, kotlin.Unit> component2() {
        return v -> {
            setFloatValue(v);
            return kotlin.Unit.INSTANCE;
        };
    }
}
