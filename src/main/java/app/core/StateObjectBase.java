package app.core;

/** Base of the state classes (Compose's StateObjectImpl). */
public abstract class StateObjectBase implements StateObject {
}
