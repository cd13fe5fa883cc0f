/*
 * Immutable value object that describes a home entry by route, title key, marker and hero resource
 * id. Equality, hashing and text form all cover these four fields.
 */
package app.core;

public final class HomePortal {
    public final String route;
    public final String titleKey;
    public final String marker;
    public final int heroRes;

    public HomePortal(String route, String titleKey, String marker, int heroRes) {
        this.route = route;
        this.titleKey = titleKey;
        this.marker = marker;
        this.heroRes = heroRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HomePortal) {
                HomePortal that = (HomePortal) other;
                // Calls equals on the string fields, so all three must be non-null.
                return this.route.equals(that.route) && this.titleKey.equals(that.titleKey) && this.marker.equals(that.marker) && this.heroRes == that.heroRes;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // String fields are folded with multiplier 31 through HashUtil.combine, then heroRes is
        // added.
        int combined = HashUtil.combine(HashUtil.combine(this.route.hashCode() * 31, 31, this.titleKey), 31, this.marker);
        // Integer.hashCode returns heroRes unchanged, so two portals that differ only by heroRes 1
        // and 2 get hashes one apart.
        return Integer.hashCode(this.heroRes) + combined;
    }

    @Override
    public final String toString() {
        // Produces text such as "HomePortal(route=home, titleKey=k, marker=m, heroRes=5)".
        return StringConcat.builderOf("HomePortal(route=", this.route, ", titleKey=", this.titleKey, ", marker=").append(this.marker).append(", heroRes=").append(this.heroRes).append(")").toString();
    }
}
