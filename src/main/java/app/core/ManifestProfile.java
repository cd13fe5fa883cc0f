/*
 * Immutable summary of a media manifest: whether it is valid and adaptive, its largest height and
 * its largest bandwidth. computeRank turns these into one score so that candidates can be
 * compared. Equality, hashing and toString cover all four fields.
 */
package app.core;

public final class ManifestProfile {
    public final boolean valid;
    public final boolean adaptive;
    public final int maxHeight;
    public final long maxBandwidth;

    /**
     * Builds a profile with zero height and zero bandwidth that is not adaptive. It ranks -4000
     * when invalid and 1180 when valid.
     */
    public ManifestProfile(boolean valid) {
        this(0L, 0, valid, false);
    }

    public ManifestProfile(long maxBandwidth, int maxHeight, boolean valid, boolean adaptive) {
        this.valid = valid;
        this.adaptive = adaptive;
        this.maxHeight = maxHeight;
        this.maxBandwidth = maxBandwidth;
    }

    /**
     * The score is a base plus a height bonus plus a capped bandwidth term. An adaptive valid
     * profile at 1080 lines and 5,000,000 bandwidth gives 1520 + 760 + 250 = 2530.
     */
    public final int computeRank() {
        if (!this.valid) {
            // Any invalid profile sits far below every valid one, whose minimum score is 1100 -
            // 200 = 900.
            return -4000;
        }
        int base = this.adaptive ? 1520 : 1100;
        int height = this.maxHeight;
        // A height of 0 or of 480 to 539 keeps this default bonus of 80. Only heights from 1 to
        // 479 are penalized.
        int heightBonus = 80;
        if (height >= 2160) {
            heightBonus = 1000;
        } else if (height >= 1080) {
            heightBonus = 760;
        } else if (height >= 720) {
            heightBonus = 500;
        } else if (height >= 540) {
            heightBonus = 260;
        } else if (1 <= height && height < 480) {
            heightBonus = -200;
        }
        int total = base + heightBonus;
        long bandwidthScore = this.maxBandwidth / 20000L;
        // The bandwidth term is capped at 350, which is reached at 7,000,000 and above. The cap
        // keeps the cast to int in range.
        return total + ((int) (bandwidthScore > 350 ? 350L : bandwidthScore));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManifestProfile)) {
            return false;
        }
        ManifestProfile profile = (ManifestProfile) other;
        return this.valid == profile.valid && this.adaptive == profile.adaptive && this.maxHeight == profile.maxHeight && this.maxBandwidth == profile.maxBandwidth;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.maxBandwidth) + Checks.hashInt(this.maxHeight, HashUtil.hashBoolean(Boolean.hashCode(this.valid) * 31, 31, this.adaptive), 31);
    }

    @Override
    public final String toString() {
        return "ManifestProfile(valid=" + this.valid + ", adaptive=" + this.adaptive + ", maxHeight=" + this.maxHeight + ", maxBandwidth=" + this.maxBandwidth + ")";
    }
}
