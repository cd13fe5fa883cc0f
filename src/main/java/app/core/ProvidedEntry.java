package app.core;

/** A composition local paired with the value content is given for it (Compose's ProvidedValue). */
public final class ProvidedEntry implements ProvidedValue {
    public final CompositionLocal local;
    public final Object value;

    public ProvidedEntry(CompositionLocal local, Object value) {
        this.local = local;
        this.value = value;
    }
}
