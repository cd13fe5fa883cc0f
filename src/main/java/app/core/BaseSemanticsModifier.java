package app.core;

/** A modifier node that delegates to a chain of other nodes (Compose's DelegatingNode). */
public class BaseSemanticsModifier extends Props {
    public Props delegate;
}
