/*
 * Wraps a TextValue and renders as exactly the delegate's string form.
 */
package app.core;

public final class DelegatingText {
    public final TextValue delegate;

    public DelegatingText(TextValue delegate) {
        this.delegate = delegate;
    }

    public final String toString() {
        return this.delegate.toString();
    }
}
