package app.core;

/** A value supplied through a provider. */
public interface ProvidedValue {
}
