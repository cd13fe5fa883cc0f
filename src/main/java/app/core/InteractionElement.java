package app.core;

/** Compose's focusable(interactionSource) element: the element takes focus and reports it to interactions. */
public final class InteractionElement extends ModifierElement {
    public final InteractionStream interactions;

    public InteractionElement(InteractionStream interactions) {
        super("focusable", Boolean.TRUE);
        this.interactions = interactions;
    }
}
