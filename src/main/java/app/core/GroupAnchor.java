package app.core;

/** Compose's slot-table Anchor: the location of a group, kept while groups move. */
public final class GroupAnchor {
    public int location;

    public GroupAnchor(int location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "Anchor(" + location + ")";
    }
}
