/*
 * Builds one process-wide TLS socket factory whose trust decisions go through
 * ChainCompletionTrustManager, which wraps the platform's default X509 trust manager and the
 * intermediate certificates read from the app's assets. get creates this instance lazily with
 * double-checked locking and reads the assets on first use. completeDeliveryChains installs a
 * routing factory as the HttpsURLConnection default: connections to hosts under the delivery
 * domain suffix go through this factory, and all others go through the factory that was the
 * default before. A call that finds the routing factory already installed leaves it as it is.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;

import com.ixroro.dijlatv.data.ChainCompletionTrustManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The app's TLS client setup for delivery hosts: one SSL socket factory whose trust manager (a
 * ChainCompletionTrustManager over the platform's) completes server chains that omit an
 * intermediate, from the X.509 certificates in the app's assets under "intermediates/".
 */
public final class NetworkModule {
    private static volatile NetworkModule instance;

    public final SSLSocketFactory sslSocketFactory;

    public NetworkModule(List<X509Certificate> intermediates) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initialises the factory with the platform's installed CA
            // certificates.
            factory.init((KeyStore) null);
            X509TrustManager platform = null;
            // The first X509TrustManager found is used; if the factory has none, the
            // IllegalStateException below is thrown.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    platform = (X509TrustManager) manager;
                    break;
                }
            }
            if (platform == null) {
                throw new IllegalStateException("No X509TrustManager available.");
            }
            // Passing null for key managers and randomness leaves both to the platform defaults;
            // only the trust manager is supplied.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {new ChainCompletionTrustManager(platform, intermediates)}, null);
            this.sslSocketFactory = context.getSocketFactory();
        } catch (java.security.GeneralSecurityException e) {
            // Security-provider failures are rethrown unchecked, so callers of get receive an
            // IllegalStateException rather than a checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** The process's one instance. */
    public static NetworkModule get(Context context) {
        // The volatile field is read once into a local, so the path after creation takes no lock.
        // The second read inside the lock stops two threads from both building an instance.
        NetworkModule module = instance;
        if (module == null) {
            synchronized (NetworkModule.class) {
                module = instance;
                if (module == null) {
                    // Assets come from the application context. The certificates are read only
                    // when the first instance is built, so later calls never read the folder
                    // again.
                    module = new NetworkModule(loadIntermediates(context.getApplicationContext().getAssets()));
                    instance = module;
                }
            }
        }
        return module;
    }

    /**
     * Has HTTPS connections that take the default socket factory (the downloads' DefaultHttpDataSource,
     * which takes none) complete the chains of *.downet.net as probeDelivery's connection does; other
     * hosts keep the factory the default had.
     */
    public void completeDeliveryChains() {
        // Locking on the class makes the check and the replacement of the default one step, which
        // keeps concurrent callers of this method and of get apart.
        synchronized (NetworkModule.class) {
            SSLSocketFactory current = HttpsURLConnection.getDefaultSSLSocketFactory();
            // Without this check, a second call would wrap the routing factory itself and add one
            // more routing layer on every call.
            if (!(current instanceof DeliveryHosts)) {
                HttpsURLConnection.setDefaultSSLSocketFactory(new DeliveryHosts(current, sslSocketFactory));
            }
        }
    }

    /** Layers a connection to a *.downet.net host with delivery, any other with other. */
    private static final class DeliveryHosts extends SSLSocketFactory {
        private final SSLSocketFactory other;
        private final SSLSocketFactory delivery;

        DeliveryHosts(SSLSocketFactory other, SSLSocketFactory delivery) {
            this.other = other;
            this.delivery = delivery;
        }

        private SSLSocketFactory of(String host) {
            // Matching is by suffix including the leading dot, so the bare domain itself and a
            // null host both go to other.
            return host != null && host.endsWith(".downet.net") ? delivery : other;
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return of(host).createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return of(host).createSocket(host, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return of(host).createSocket(host, port, localHost, localPort);
        }

        /**
         * With only an address there is no host name to match, so these overloads always use the
         * previous default factory.
         */
        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return other.createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return other.createSocket(address, port, localAddress, localPort);
        }

        /**
         * The cipher suite lists report only the previous default factory's suites, not those of
         * the delivery factory.
         */
        @Override
        public String[] getDefaultCipherSuites() {
            return other.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return other.getSupportedCipherSuites();
        }
    }

    /** The certificates (PEM or DER) in assets/intermediates; none when the folder is absent. */
    private static List<X509Certificate> loadIntermediates(AssetManager assets) {
        // A single file may hold several certificates, because generateCertificates reads every
        // certificate in the stream; entries that are not X.509 are skipped.
        List<X509Certificate> certificates = new ArrayList<>();
        try {
            // A missing folder can also come back as an empty array, which leaves the loop below
            // with nothing to read.
            String[] names = assets.list("intermediates");
            if (names == null) {
                return certificates;
            }
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (String name : names) {
                try (InputStream input = assets.open("intermediates/" + name)) {
                    for (Certificate certificate : factory.generateCertificates(input)) {
                        if (certificate instanceof X509Certificate) {
                            certificates.add((X509Certificate) certificate);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An unreadable folder or file leaves the chain completion without that certificate.
        }
        return certificates;
    }
}
