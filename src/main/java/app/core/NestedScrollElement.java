/*
 * Places the connection in the chain as the element's value under the name nestedScroll, so it
 * travels with the modifier chain like any other element, and keeps the dispatcher beside it.
 */
package app.core;

/** The nested-scroll modifier element: its connection and dispatcher. */
public final class NestedScrollElement extends ModifierElement {
    public final NestedScrollConnection connection;
    public final NestedScrollDispatcher dispatcher;

    public NestedScrollElement(NestedScrollConnection connection, NestedScrollDispatcher dispatcher) {
        super("nestedScroll", connection);
        this.connection = connection;
        this.dispatcher = dispatcher;
    }
}
