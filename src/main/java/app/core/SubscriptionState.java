package app.core;

/** A subscription's inner stream that ByteSlicer.wrapStream wraps. */
public interface SubscriptionState {
}
