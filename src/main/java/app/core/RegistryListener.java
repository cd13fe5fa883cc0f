package app.core;

/** A listener kept in a {@link ListenerRegistry}. */
public interface RegistryListener {
}
