/*
 * Immutable value describing an access entitlement: whether ads are off, where the entitlement
 * came from, an optional expiry time and a label. Equality and hashing cover all four fields, so
 * two instances built from the same data are interchangeable as map keys or in state comparisons.
 */
package app.core;

public final class AccessEntitlement {
    public final boolean adFree;
    public final EntitlementSource source;
    public final Long expiresAtEpochMs;
    public final String label;

    public AccessEntitlement(boolean adFree, EntitlementSource source, Long expiresAtEpochMs, String label) {
        this.adFree = adFree;
        this.source = source;
        this.expiresAtEpochMs = expiresAtEpochMs;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccessEntitlement)) return false;
        AccessEntitlement e = (AccessEntitlement) o;
        // Only the expiry may be null here; label is dereferenced directly, so a null label makes
        // equals throw NullPointerException.
        return this.adFree == e.adFree && this.source == e.source && ObjectUtils.equalsNullable(this.expiresAtEpochMs, e.expiresAtEpochMs) && this.label.equals(e.label);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with a multiplier of 31, so equal entitlements
        // always hash alike; a null expiry contributes 0, while a null source or label would
        // throw.
        int h = Boolean.hashCode(this.adFree);
        h = h * 31 + this.source.hashCode();
        h = h * 31 + (this.expiresAtEpochMs == null ? 0 : this.expiresAtEpochMs.hashCode());
        h = h * 31 + this.label.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AccessEntitlement(adFree=" + this.adFree + ", source=" + this.source + ", expiresAtEpochMs=" + this.expiresAtEpochMs + ", label=" + this.label + ")";
    }
}
