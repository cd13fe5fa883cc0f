package app.core;

import java.util.HashMap;
import java.util.Map;

/** A modifier node that reads composition locals (CompositionLocalConsumerModifierNode). */
public class UiNode extends Props {
    /** The locals provided where the node sits. */
    public final Map<Object, Object> locals = new HashMap<>();
}
