package app.core;

/** Sends nested scroll events to the parents of a nested-scroll node (Compose's NestedScrollDispatcher). */
public final class NestedScrollDispatcher {
}
