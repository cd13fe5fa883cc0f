/*
 * Wraps a platform trust manager together with its extensions. Two wrappers are equal only when
 * they hold the same trust manager instance, matching the identity hash. checkServerTrusted turns
 * a certificate list into the trusted chain or throws SSLPeerUnverifiedException.
 */
package app.core;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * Validates server certificate chains for a given host through {@link X509TrustManagerExtensions}.
 */
public final class TrustManagerWrapper extends HashCodeUtil {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public TrustManagerWrapper(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TrustManagerWrapper) && ((TrustManagerWrapper) other).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public final List checkServerTrusted(String host, List chain) {
        try {
            // A null chain or host fails here with a NullPointerException before any check runs.
            chain.getClass();
            host.getClass();
            X509Certificate[] certificates = (X509Certificate[]) ((Collection) chain).toArray(new X509Certificate[0]);
            try {
                // The auth type passed is always RSA; the list returned is the ordered chain the
                // platform used to verify this host.
                List<X509Certificate> trusted = this.extensions.checkServerTrusted(certificates, "RSA", host);
                trusted.getClass();
                return trusted;
            } catch (CertificateException e) {
                SSLPeerUnverifiedException unverified = new SSLPeerUnverifiedException(e.getMessage());
                unverified.initCause(e);
                throw unverified;
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked SSLPeerUnverifiedException, leaves unchanged
            // even though the method declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the throwable is thrown as it is, without
        // wrapping.
        throw (T) thrown;
    }
}
