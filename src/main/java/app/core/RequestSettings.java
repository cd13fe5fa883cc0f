package app.core;

/** The consent service's settings for this install: the identifier records are sent under. */
public final class RequestSettings {
    public final String identifier;

    public RequestSettings(String identifier) {
        this.identifier = identifier;
    }
}
