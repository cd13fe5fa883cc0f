/*
 * Proxy selector that sends every connection directly, shared through a single instance.
 */
package app.core;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override
    public final List<Proxy> select(URI uri) {
        // A null URI is reported as invalid and yields null instead of a list.
        if (uri == null) {
            Logger2.reportInvalid("uri must not be null");
            return null;
        }
        return ErrorScreen.singletonListOf(Proxy.NO_PROXY);
    }
}
