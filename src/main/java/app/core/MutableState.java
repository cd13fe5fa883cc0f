package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A mutable state (Compose's MutableState) under the name the app's Java files use; it is the real
 * androidx.compose.runtime.MutableState too, so the Kotlin files take the same objects.
 */
public interface MutableState extends androidx.compose.runtime.MutableState, ValueState, ValueProvider {
    @Override
    Object getValue();

    @Override
    void setValue(Object value);

    @Override
    default Object component1() {
        return getValue();
    }

    @Override
    default Function1 component2() {
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }
}
