package app.core;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A TLS handshake record (OkHttp's Handshake): the version, the cipher suite, the local
 * certificates, and the peer certificates, computed on first use.
 */
public final class SessionHandshake {
    public final TlsProtocol tlsVersion;
    public final CipherSpec cipherSuite;
    public final List localCertificates;
    private final Function0 peerCertificatesFn;
    private List peerCertificates;

    public SessionHandshake(TlsProtocol tlsVersion, CipherSpec cipherSuite, List localCertificates, Function0 peerCertificatesFn) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.localCertificates = localCertificates;
        this.peerCertificatesFn = peerCertificatesFn;
    }

    public synchronized List peerCertificates() {
        if (peerCertificates == null) {
            peerCertificates = (List) peerCertificatesFn.invoke();
        }
        return peerCertificates;
    }
}
