/*
 * Provides TLS setup through the Bouncy Castle JSSE provider. It builds SSL contexts from a
 * provider instance held by each object and looks up the default X509 trust manager. When the
 * class loads, its static block checks whether the provider class can be found, without
 * initializing it, and records the answer in HAS_BOUNCY_CASTLE.
 */
package app.core;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;

public final class BouncyCastleTlsPlatform extends PlatformBase {
    /**
     * Each platform object creates its own provider instance. Passing it straight to
     * SSLContext.getInstance ties every context to Bouncy Castle, whatever order the system
     * providers are registered in.
     */
    public final Provider jsseProvider = new BouncyCastleJsseProvider();

    public static final boolean HAS_BOUNCY_CASTLE;

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        return null;
    }

    @Override
    public final void configureTlsSocket(SSLSocket sSLSocket, String str, List list) {
    }

    @Override
    public final SSLContext createSslContext() throws NoSuchAlgorithmException {
        SSLContext instance = SSLContext.getInstance("TLS", this.jsseProvider);
        return instance;
    }

    @Override
    public final X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance("", "");
            // Initializing with a null KeyStore makes the factory fall back to its default trust
            // source instead of a caller-supplied store.
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            // Only a single X509 manager is accepted. Any other result is logged with the array's
            // contents and null is returned, so callers have to cope with a null trust manager.
            if (trustManagers.length == 1 && (trustManagers[0] instanceof X509TrustManager)) {
                return (X509TrustManager) trustManagers[0];
            }
            String str = Arrays.toString(trustManagers);
            Logger2.logError("Unexpected default trust managers: ".concat(str));
            return null;
        } catch (Throwable thrown) {
            // Every failure, including checked exceptions from getInstance or init, is rethrown
            // unchanged through sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        boolean z;
        try {
            // Passing false as the initialize argument only checks that the class can be loaded by
            // this loader; the class's static initializers do not run.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, EditorKeyCodes.class.getClassLoader());
            z = true;
        } catch (ClassNotFoundException e) {
            z = false;
        }
        HAS_BOUNCY_CASTLE = z;
    }
}
