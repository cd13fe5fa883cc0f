package app.core;

import kotlin.jvm.functions.Function0;

/** A composition local that content can be given a value for (ProvidableCompositionLocal). */
public class ProviderValue extends CompositionLocal {
    public ProviderValue(Function0 defaultFactory) {
        super(defaultFactory);
    }
}
