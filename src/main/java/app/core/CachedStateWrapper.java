/*
 * ControllerBase subclass that only forwards its generated message to the base constructor.
 */
package app.core;

public final class CachedStateWrapper extends ControllerBase {
    public CachedStateWrapper(GeneratedMessage message) {
        super(message);
    }
}
