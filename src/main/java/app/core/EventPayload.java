package app.core;

/** How to configure a codec (media3's MediaCodecAdapter.Configuration): codec info, format, surface, crypto, controller. */
public final class EventPayload {
    public final Object codecInfo;
    public final Object format;
    public final Object surface;
    public final Object crypto;
    public final Object controller;

    public EventPayload(Object codecInfo, Object format, Object surface, Object crypto, Object controller) {
        this.codecInfo = codecInfo;
        this.format = format;
        this.surface = surface;
        this.crypto = crypto;
        this.controller = controller;
    }

    /**
     * As a component container (Firebase's ComponentContainer, used by ActionAdapter and
     * AdCallbacks): the components registered under each qualified class key.
     */
    public final java.util.Map<ClassKey, java.util.Set<Object>> components = new java.util.HashMap<>();

    /** A component registered under the key, or null. */
    public Object get(ClassKey key) {
        java.util.Set<Object> all = components.get(key);
        return all == null || all.isEmpty() ? null : all.iterator().next();
    }

    /** Every component registered under the key; empty when there is none. */
    public java.util.Set<Object> getAll(ClassKey key) {
        java.util.Set<Object> all = components.get(key);
        return all == null ? java.util.Collections.emptySet() : all;
    }
}
