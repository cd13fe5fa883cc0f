package app.core;

/** A state object a derived state's calculation reads and depends on (Compose's StateObjectImpl). */
public interface DerivedMarker {
}
