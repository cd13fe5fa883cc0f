/*
 * PlaybackController subclass whose public constructor only forwards the given PlaybackParams to
 * the superclass.
 */
package app.core;

public final class ProxyHolder extends PlaybackController {
    private ProxyHolder() {
        super(null);
        throw null;
    }

    public ProxyHolder(PlaybackParams params) {
        super(params);
    }
}
