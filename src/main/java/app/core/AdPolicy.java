package app.core;

/** A notice of the ad policy with the message shown to the user. */
public final class AdPolicy {
    public final String message;
    /** The text its copy action puts on the clipboard: the message. */
    public final String clipboardText;

    /** Whether ads are on (MediaPlayerScreen's access prompt then offers watching with ads); set by its maker. */
    public boolean enabled;

    /** The membership status card's values (AdFreeStatusContent): the entitlement, the rewarded time left and the checkout page the TV shows as a QR code (WebCheckoutScreen). */
    public AccessEntitlement entitlement;
    public long rewardedRemainingMs;
    public String qrContent;

    public boolean isEnabled() {
        return enabled;
    }

    public AdPolicy(String message) {
        this.message = message;
        this.clipboardText = message;
    }
}
