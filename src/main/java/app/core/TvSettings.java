/*
 * A value class for the TV ad settings. equals, hashCode and toString each cover all seven fields,
 * so two instances with the same contents are equal and hash alike.
 */
package app.core;

/**
 * The TV part of the remote monetisation config: whether mandatory and rewarded ads are on,
 * their VAST tag URLs, the minutes between breaks, the countdown seconds and the retry minutes.
 */
public final class TvSettings {
    public final boolean mandatoryEnabled;
    public final boolean rewardedEnabled;
    public final String mandatoryVastTagUrl;
    public final String rewardedVastTagUrl;
    public final int breakMinutes;
    public final int countdownSeconds;
    public final int retryMinutes;

    /**
     * The URLs are stored as given. equals and hashCode call methods on both of them, so they must
     * be non-null for those methods to work.
     */
    public TvSettings(boolean mandatoryEnabled, boolean rewardedEnabled, String mandatoryVastTagUrl, String rewardedVastTagUrl,
                      int breakMinutes, int countdownSeconds, int retryMinutes) {
        this.mandatoryEnabled = mandatoryEnabled;
        this.rewardedEnabled = rewardedEnabled;
        this.mandatoryVastTagUrl = mandatoryVastTagUrl;
        this.rewardedVastTagUrl = rewardedVastTagUrl;
        this.breakMinutes = breakMinutes;
        this.countdownSeconds = countdownSeconds;
        this.retryMinutes = retryMinutes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so comparing with null returns false.
        if (!(other instanceof TvSettings)) {
            return false;
        }
        TvSettings that = (TvSettings) other;
        // Flags and ints compare by value and the URLs by String.equals. Two instances built from
        // separate fetches are therefore equal when their contents match.
        return mandatoryEnabled == that.mandatoryEnabled && rewardedEnabled == that.rewardedEnabled
                && mandatoryVastTagUrl.equals(that.mandatoryVastTagUrl) && rewardedVastTagUrl.equals(that.rewardedVastTagUrl)
                && breakMinutes == that.breakMinutes && countdownSeconds == that.countdownSeconds && retryMinutes == that.retryMinutes;
    }

    @Override
    public int hashCode() {
        // Starts from Boolean.hashCode (1231 for true, 1237 for false) and folds in each field in
        // declaration order with multiplier 31. For example, both flags false gives 1237*31+1237 =
        // 39584 before the URLs are added.
        int h = Boolean.hashCode(mandatoryEnabled);
        h = h * 31 + Boolean.hashCode(rewardedEnabled);
        h = h * 31 + mandatoryVastTagUrl.hashCode();
        h = h * 31 + rewardedVastTagUrl.hashCode();
        h = h * 31 + breakMinutes;
        h = h * 31 + countdownSeconds;
        // The int fields are added directly. Overflow wraps around, which is allowed for hash
        // codes.
        return h * 31 + retryMinutes;
    }

    @Override
    public String toString() {
        // Lists all seven fields as name=value in declaration order, with the URLs printed
        // unquoted.
        return "TvSettings(mandatoryEnabled=" + mandatoryEnabled + ", rewardedEnabled=" + rewardedEnabled
                + ", mandatoryVastTagUrl=" + mandatoryVastTagUrl + ", rewardedVastTagUrl=" + rewardedVastTagUrl
                + ", breakMinutes=" + breakMinutes + ", countdownSeconds=" + countdownSeconds + ", retryMinutes=" + retryMinutes + ")";
    }
}
