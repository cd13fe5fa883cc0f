/*
 * Matches SSLSockets and builds SocketAdapter objects for them; building may throw
 * NoSuchMethodException.
 */
package app.core;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
   SocketAdapter buildSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException;

   boolean matchesSocket(SSLSocket sslSocket);
}
