/*
 * Thin ControllerBase subtype built around a single GeneratedMessage.
 */
package app.core;

public final class ProtoWrapper extends ControllerBase {
    public ProtoWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
