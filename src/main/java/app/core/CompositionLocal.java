package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A composition local: Composer.consume gives the value that the nearest provider set, else the
 * default from the factory.
 */
public class CompositionLocal {
    public final int kind;
    public final Function0 defaultFactory;

    public CompositionLocal(int kind, Function0 defaultFactory) {
        this.kind = kind;
        this.defaultFactory = defaultFactory;
    }

    public CompositionLocal(Function0 defaultFactory) {
        this(0, defaultFactory);
    }

    /** This local paired with value, for a provider around content (Compose's provides). */
    public ProvidedEntry provides(Object value) {
        return new ProvidedEntry(this, value);
    }

    public Object defaultValue() {
        return defaultFactory == null ? null : defaultFactory.invoke();
    }
}
