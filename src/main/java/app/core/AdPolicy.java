package app.core;

/** A notice of the ad policy with the message shown to the user. */
public final class AdPolicy {
    public final String message;

    public AdPolicy(String message) {
        this.message = message;
    }
}
