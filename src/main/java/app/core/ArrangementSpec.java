package app.core;

/** How a row or column places its children along its axis: gravity and spacing in dp. */
public final class ArrangementSpec {
    public final int gravity;
    public final float spacing;

    public ArrangementSpec(int gravity, float spacing) {
        this.gravity = gravity;
        this.spacing = spacing;
    }
}
