package app.core;

import android.content.Context;
import android.content.res.AssetManager;

import com.ixroro.dijlatv.data.ChainCompletionTrustManager;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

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
            factory.init((KeyStore) null);
            X509TrustManager platform = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    platform = (X509TrustManager) manager;
                    break;
                }
            }
            if (platform == null) {
                throw new IllegalStateException("No X509TrustManager available.");
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {new ChainCompletionTrustManager(platform, intermediates)}, null);
            this.sslSocketFactory = context.getSocketFactory();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The process's one instance. */
    public static NetworkModule get(Context context) {
        NetworkModule module = instance;
        if (module == null) {
            synchronized (NetworkModule.class) {
                module = instance;
                if (module == null) {
                    module = new NetworkModule(loadIntermediates(context.getApplicationContext().getAssets()));
                    instance = module;
                }
            }
        }
        return module;
    }

    /** The certificates (PEM or DER) in assets/intermediates; none when the folder is absent. */
    private static List<X509Certificate> loadIntermediates(AssetManager assets) {
        List<X509Certificate> certificates = new ArrayList<>();
        try {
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
