package app.core;

/** A mandatory break that is due on a TV: its id (counted up per break), its type and its ad tag (placement). */
public final class BreakInfo {
    public final long id;
    public final BreakType type;
    public final String placement;

    public BreakInfo(long id, BreakType type, String placement) {
        this.id = id;
        this.type = type;
        this.placement = placement;
    }
}
