package app.core;

/** Something that is or delegates to a modifier node (Compose's DelegatableNode); Props implements it. */
public interface NodeHandle {
}
