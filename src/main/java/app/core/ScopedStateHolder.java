/*
 * GeneratedMessageBuilder subclass that only forwards its builder to the base constructor.
 */
package app.core;

public final class ScopedStateHolder extends GeneratedMessageBuilder {
    public ScopedStateHolder(MessageLite2 builder) {
        super(builder);
    }
}
