package app.core;

import kotlin.jvm.functions.Function0;

/** A composition local that the app's root provides a value for (ProvidableCompositionLocal). */
public class CompositionKey extends ProviderValue {
    public CompositionKey(Function0 defaultFactory) {
        super(defaultFactory);
    }
}
