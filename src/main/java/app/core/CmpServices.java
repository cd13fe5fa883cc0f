package app.core;

/** The consent SDK's service objects (one per process). */
public final class CmpServices {
    public static final ConsentRequestService requestService = new ConsentRequestService();
    public static final ConsentClient consentClient = new ConsentClient();

    private CmpServices() {
    }
}
