package app.core;

/** A call made on a connected service client (Play services' RemoteCall): gets the client and the TaskCompletionSource to settle. */
public interface ClientCall {
    void accept(Object client, Object source);
}
