/*
 * Holds the three ids of one embedded player video and compares them by value, so two refs with
 * equal account, player and video ids are equal and give the same hash code, which lets them serve
 * as map keys or set members.
 */
package app.core;

import java.util.Objects;

/** A Brightcove player embed: account id, player id and video id (or "ref:" reference id). */
public final class BrightcoveRef {
    public final String accountId;
    public final String playerId;
    public final String videoId;

    public BrightcoveRef(String accountId, String playerId, String videoId) {
        this.accountId = accountId;
        this.playerId = playerId;
        this.videoId = videoId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrightcoveRef)) {
            return false;
        }
        BrightcoveRef ref = (BrightcoveRef) other;
        // All three ids must match exactly; String.equals is case-sensitive, so ids that differ
        // only in letter case are different refs.
        return accountId.equals(ref.accountId) && playerId.equals(ref.playerId) && videoId.equals(ref.videoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, playerId, videoId);
    }

    @Override
    public String toString() {
        return "BrightcoveRef(accountId=" + accountId + ", playerId=" + playerId + ", videoId=" + videoId + ")";
    }
}
