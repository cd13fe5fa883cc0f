package app.core;

/** A row child's weight (Compose's RowScope.weight(weight, fill)): it shares the row's free width. */
public final class Spacing extends ModifierElement implements ComposeState {
    public final boolean fill;

    public Spacing(float weight, boolean fill) {
        super("weight", weight);
        this.fill = fill;
    }
}
