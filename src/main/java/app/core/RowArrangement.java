package app.core;

/**
 * A horizontal arrangement of a row's children (Compose's Arrangement.Start, SpaceBetween,
 * spacedBy): a gravity and the space between children in dp.
 */
public final class RowArrangement {
    public final int gravity;
    public final float spacing;

    public RowArrangement(int gravity, float spacing) {
        this.gravity = gravity;
        this.spacing = spacing;
    }
}
