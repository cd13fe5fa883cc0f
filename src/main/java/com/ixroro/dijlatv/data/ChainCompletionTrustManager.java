/*
 * X509TrustManager wrapper that completes a server's certificate chain from a fixed list of
 * intermediates before passing it to the delegate. Server checks, with or without a host, go
 * through buildChain first; client checks and the accepted issuers pass straight to the delegate.
 * The host-aware variant uses X509TrustManagerExtensions and returns the chain that the delegate
 * validated.
 */
package com.ixroro.dijlatv.data;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import app.core.ArrayUtils;
import app.core.Collections2;
import app.core.ObjectUtils;

public final class ChainCompletionTrustManager implements X509TrustManager {
    public static final int $stable = 8;
    public final X509TrustManager delegate;
    public final List<? extends X509Certificate> intermediates;

    public ChainCompletionTrustManager(X509TrustManager delegate, List<? extends X509Certificate> intermediates) {
        this.delegate = delegate;
        this.intermediates = intermediates;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.delegate.checkServerTrusted(buildChain(chain), authType);
    }

    public final List<X509Certificate> checkServerTrusted(X509Certificate[] chain, String authType, String host) throws CertificateException {
        return new X509TrustManagerExtensions(this.delegate).checkServerTrusted(buildChain(chain), authType, host);
    }

    /**
     * Each round appends an intermediate whose subject equals the issuer of the chain's current
     * last certificate and that is not already in the chain; the number of rounds is capped at the
     * list size. Example: [leaf] issued by A, with intermediates [A, B] where A is issued by B,
     * yields [leaf, A, B]. A round with no match adds nothing, so later rounds look at the same
     * last certificate and also add nothing.
     */
    public final X509Certificate[] buildChain(X509Certificate[] chain) {
        List arrayList = ArrayUtils.toArrayList(chain);
        int intermediates = this.intermediates.size();
        for (int i = 0; i < intermediates; i++) {
            X509Certificate x509Certificate = (X509Certificate) Collections2.lastOrNull(arrayList);
            X500Principal issuerX500Principal = x509Certificate != null ? x509Certificate.getIssuerX500Principal() : null;
            Iterator iterator = this.intermediates.iterator();
            Object obj = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                X509Certificate x509Certificate2 = (X509Certificate) next;
                if (ObjectUtils.equalsSafe(x509Certificate2.getSubjectX500Principal(), issuerX500Principal)
                        && !arrayList.contains(x509Certificate2)) {
                    obj = x509Certificate2;
                    break;
                }
            }
            X509Certificate x509Certificate3 = (X509Certificate) obj;
            if (x509Certificate3 != null) {
                arrayList.add(x509Certificate3);
            }
        }
        return (X509Certificate[]) arrayList.toArray(new X509Certificate[0]);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // getClass() throws NullPointerException if the delegate returns null instead of an array.
        X509Certificate[] acceptedIssuers = this.delegate.getAcceptedIssuers();
        acceptedIssuers.getClass();
        return acceptedIssuers;
    }
}
