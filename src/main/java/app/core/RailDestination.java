/*
 * Immutable navigation rail entry with an id, a label and an icon; equality and hashing use all
 * three fields.
 */
package app.core;

public final class RailDestination {
    public final String id;
    public final String label;
    public final IconVector icon;

    public RailDestination(String id, String label, IconVector icon) {
        this.id = id; this.label = label; this.icon = icon;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RailDestination)) return false;
        RailDestination other = (RailDestination) o;
        // All three fields are dereferenced, so a null id, label or icon makes equals throw.
        return id.equals(other.id) && label.equals(other.label) && icon.equals(other.icon);
    }
    @Override
    public final int hashCode() {
        int h = HashUtil.combine(id.hashCode() * 31, 31, label);
        return icon.hashCode() + h;
    }
    @Override
    public final String toString() { return StringConcat.builderOf("RailDestination(id=", id, ", label=", label, ", icon=").append(icon).append(")").toString(); }
}
