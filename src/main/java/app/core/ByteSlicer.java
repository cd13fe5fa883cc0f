package app.core;

/** Copies a slice of a byte array, and wraps a subscription's stream. */
public interface ByteSlicer {
    /** A new array with length bytes of data from pos. */
    byte[] copyBytes(byte[] data, int pos, int length);

    ValueStream wrapStream(SubscriptionState innerStream);
}
