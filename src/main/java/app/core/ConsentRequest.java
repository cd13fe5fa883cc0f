/*
 * Holds one consent record as immutable fields set once in the constructor.
 * ConsentRequestService.toJson reads them to build the JSON body that is posted to the consent
 * log.
 */
package app.core;

/** One consent record as sent to the consent service. */
public final class ConsentRequest {
    public final String consentString;
    public final boolean flag;
    public final String regulation;
    public final String identifier;
    public final String metadata;
    /**
     * Boolean rather than boolean, so it can be null when the value is not known; toJson puts
     * these fields as they are.
     */
    public final Boolean subscribed;
    public final String timestamp;
    /**
     * Also nullable, like subscribed.
     */
    public final Boolean inGdprCountry;
    public final boolean formatEnabled;

    public ConsentRequest(String consentString, boolean flag, String regulation, String identifier, String metadata,
            Boolean subscribed, String timestamp, Boolean inGdprCountry, boolean formatEnabled) {
        this.consentString = consentString;
        this.flag = flag;
        this.regulation = regulation;
        this.identifier = identifier;
        this.metadata = metadata;
        this.subscribed = subscribed;
        this.timestamp = timestamp;
        this.inGdprCountry = inGdprCountry;
        this.formatEnabled = formatEnabled;
    }
}
