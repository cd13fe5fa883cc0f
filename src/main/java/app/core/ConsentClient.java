package app.core;

/**
 * Requests the consent string from the consent service (a plain stand-in: the answer is the
 * consent string last stored for this install, "" when none).
 */
public final class ConsentClient {
    public volatile String storedConsent = "";

    /** The consent string for the given (possibly null) identifiers, in language. */
    public Object request(boolean refresh, String first, String second, String language) {
        return storedConsent;
    }
}
