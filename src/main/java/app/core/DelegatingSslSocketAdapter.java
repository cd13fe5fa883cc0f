/*
 * Socket adapter that forwards protocol work to a delegate built by a factory. The delegate is
 * created lazily, the first time a socket the factory matches is seen. Until then, protocol
 * selection returns null and protocol setup does nothing.
 */
package app.core;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSslSocketAdapter implements SocketAdapter {
    public SocketAdapter delegate;
    public final SocketAdapterFactory factory;

    public DelegatingSslSocketAdapter(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // Decided by the factory alone, whether or not a delegate exists yet.
        return this.factory.matchesSocket(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter selectedProtocol = getDelegate(sslSocket);
        if (selectedProtocol != null) {
            return selectedProtocol.getSelectedProtocol(sslSocket);
        }
        // Returned when no delegate could be built for this socket.
        return null;
    }

    @Override
    public final void setProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        SocketAdapter selectedProtocol = getDelegate(sslSocket);
        if (selectedProtocol != null) {
            selectedProtocol.setProtocols(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final boolean isSupported() {
        // Always reports support; availability is decided per socket through matchesSocket and
        // getDelegate.
        return true;
    }

    /**
     * Synchronized so that concurrent callers build at most one delegate. Once built, the delegate
     * is returned for every later socket, even one the factory would not match.
     */
    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter socketAdapter;
        if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            socketAdapter = this.factory.buildSocketAdapter(sslSocket);
            this.delegate = socketAdapter;
        } else {
            socketAdapter = this.delegate;
        }
        return socketAdapter;
    }
}
