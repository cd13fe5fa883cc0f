package app.core;

/** A traversable node that carries a semantics configuration. */
public class DelegatingSemanticsNode extends Props implements TraversableNode {
    public static final Object TRAVERSE_KEY = "DelegatingSemanticsNode";
    public final SemanticsConfig config = new SemanticsConfig();

    @Override
    public Object defaultValue() {
        return TRAVERSE_KEY;
    }
}
