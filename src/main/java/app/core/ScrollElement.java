package app.core;

/** The scrollable modifier: scrolls target along axis when enabled, reversed when reverse is set. */
public final class ScrollElement extends ModifierElement {
    public final ScrollTarget target;
    public final AxisSpec axis;
    public final boolean enabled;
    public final boolean reverse;

    public ScrollElement(ScrollTarget target, AxisSpec axis, boolean enabled, boolean reverse) {
        super("scroll", enabled);
        this.target = target;
        this.axis = axis;
        this.enabled = enabled;
        this.reverse = reverse;
    }
}
