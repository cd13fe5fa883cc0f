package app.core;

import kotlin.jvm.functions.Function3;

/**
 * A modifier made when it is composed (Compose's Modifier.composed): factory gets the modifier,
 * the composer and 0, and returns the elements; ComposeHelper.materializeModifier calls it.
 */
public final class ComposedModifier extends ModifierElement {
    public final Function3 factory;

    public ComposedModifier(Function3 factory) {
        super("composed", factory);
        this.factory = factory;
    }
}
