package app.core;

/** The measure scope and constraints that a subcomposed slot (ComposeLambda3 kind 1) is composed with. */
public final class PlaceablePayload {
    public final ScopedFlowProvider scope;
    public final long constraints;

    public PlaceablePayload(ScopedFlowProvider scope, long constraints) {
        this.scope = scope;
        this.constraints = constraints;
    }
}
