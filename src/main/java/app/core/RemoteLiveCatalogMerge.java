/*
 * Immutable value that pairs a channel list with a revision string; equals, hashCode and toString
 * all use both fields.
 */
package app.core;

import java.util.List;

public final class RemoteLiveCatalogMerge {
    public final List channels;
    public final String revision;

    public RemoteLiveCatalogMerge(List channels, String revision) {
        // getClass() on a null argument throws NullPointerException, so neither field is ever
        // null, and hashCode can call both directly.
        channels.getClass();
        revision.getClass();
        this.channels = channels;
        this.revision = revision;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteLiveCatalogMerge)) {
            return false;
        }
        RemoteLiveCatalogMerge remoteLiveCatalogMerge = (RemoteLiveCatalogMerge) obj;
        return ValueUtils.areEqual(this.channels, remoteLiveCatalogMerge.channels) && ValueUtils.areEqual(this.revision, remoteLiveCatalogMerge.revision);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 * channels hash + revision hash, which stays consistent with
        // equals because both use the same two fields.
        return this.revision.hashCode() + (this.channels.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RemoteLiveCatalogMerge(channels=" + this.channels + ", revision=" + this.revision + ")";
    }
}
