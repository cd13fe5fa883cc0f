/*
 * Holds one fetched config: version, rollout mode and percent, refresh and stale intervals, fetch
 * time, source and TV settings. withSource makes a copy that differs only in its source.
 * isInRollout decides from the mode, the percent and a SHA-256 hash of the user key whether that
 * key is inside the rollout, so the same key and percent always give the same answer. equals,
 * hashCode and toString cover all eight fields.
 */
package app.core;

import kotlin.text.Charsets;

import java.security.MessageDigest;

public final class ConfigResult {
    public final long refreshAfterMs;
    public final TvSettings tv;
    public final RolloutMode mode;
    public final String source;
    public final String configVersion;
    public final long staleAfterMs;
    public final int rolloutPercent;
    public final long fetchedAtMs;

    public ConfigResult(String configVersion, RolloutMode mode, int rolloutPercent, long refreshAfterMs, long staleAfterMs, long fetchedAtMs, String source, TvSettings tv) {
        this.configVersion = configVersion;
        this.mode = mode;
        this.rolloutPercent = rolloutPercent;
        this.refreshAfterMs = refreshAfterMs;
        this.staleAfterMs = staleAfterMs;
        this.fetchedAtMs = fetchedAtMs;
        this.source = source;
        this.tv = tv;
    }

    public static ConfigResult withSource(ConfigResult remoteMonetizationConfig, String source) {
        String str = remoteMonetizationConfig.configVersion;
        RolloutMode rolloutMode = remoteMonetizationConfig.mode;
        int percent = remoteMonetizationConfig.rolloutPercent;
        long refreshAfter = remoteMonetizationConfig.refreshAfterMs;
        long staleAfter = remoteMonetizationConfig.staleAfterMs;
        long fetchedAt = remoteMonetizationConfig.fetchedAtMs;
        TvSettings tv = remoteMonetizationConfig.tv;
        return new ConfigResult(str, rolloutMode, percent, refreshAfter, staleAfter, fetchedAt, source, tv);
    }

    /**
     * Checks run in order. Mode OFF, or a percent of zero or less, gives false. A percent of 100
     * or more gives true, even for a blank key. A blank key then gives false, and only otherwise
     * is the key hashed. A null key throws NullPointerException at the first step.
     */
    public final boolean isInRollout(String userKey) {
        try {
            userKey.getClass();
            if (mode == RolloutMode.OFF || rolloutPercent <= 0) {
                return false;
            }
            if (rolloutPercent >= 100) {
                return true;
            }
            if (Strings.isBlank(userKey)) {
                return false;
            }
            // Buckets the key by the first two bytes of its SHA-256 hash.
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // The fixed prefix is hashed together with the key, so the bucket differs from one
            // taken from a hash of the key alone.
            byte[] bytes = "sampleapp-tv-rollout|".concat(userKey).getBytes(Charsets.UTF_8);
            bytes.getClass();
            byte[] hash = sha256.digest(bytes);
            // The first two hash bytes form an unsigned value from 0 to 65535, which is reduced to
            // a bucket from 0 to 99. For example, bytes 0x01 and 0x2C give 300, which is bucket 0
            // and falls inside any rollout of 1 percent or more.
            return ((hash[0] & 0xff) << 8 | (hash[1] & 0xff)) % 100 < rolloutPercent;
        } catch (Throwable thrown) {
            // Any failure, including the checked NoSuchAlgorithmException from getInstance,
            // propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigResult))
            return false;
        ConfigResult configResult = (ConfigResult) obj;
        return this.configVersion.equals(configResult.configVersion) && this.mode == configResult.mode && this.rolloutPercent == configResult.rolloutPercent && this.refreshAfterMs == configResult.refreshAfterMs && this.staleAfterMs == configResult.staleAfterMs && this.fetchedAtMs == configResult.fetchedAtMs && this.source.equals(configResult.source) && this.tv.equals(configResult.tv);
    }

    @Override
    public final int hashCode() {
        int mode = (this.mode.hashCode() + this.configVersion.hashCode() * 31) * 31;
        int percent = this.rolloutPercent;
        long refreshAfter = this.refreshAfterMs;
        long staleAfter = this.staleAfterMs;
        long fetchedAt = this.fetchedAtMs;
        return tv.hashCode() + HashUtil.hashString(HashUtil.hashLong(HashUtil.hashLong(HashUtil.hashLong(Checks.hashInt(percent, mode, 31), refreshAfter, 31), staleAfter, 31), fetchedAt, 31), 31, this.source);
    }

    @Override
    public final String toString() {
        return "RemoteMonetizationConfig(configVersion=" + this.configVersion + ", mode=" + this.mode + ", rolloutPercent=" + this.rolloutPercent + ", refreshAfterMs=" + this.refreshAfterMs + ", staleAfterMs=" + this.staleAfterMs + ", fetchedAtMs=" + this.fetchedAtMs + ", source=" + this.source + ", tv=" + this.tv + ")";
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The method
     * never returns; its RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
