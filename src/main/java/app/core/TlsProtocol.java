package app.core;

/** A TLS version (OkHttp's TlsVersion) with its Java name. */
public enum TlsProtocol {
    TLS_1_3("TLSv1.3"),
    TLS_1_2("TLSv1.2"),
    TLS_1_1("TLSv1.1"),
    TLS_1_0("TLSv1"),
    SSL_3_0("SSLv3");

    public final String javaName;

    TlsProtocol(String javaName) {
        this.javaName = javaName;
    }

    /** The version of a Java name; an unknown name throws IllegalArgumentException. */
    public static TlsProtocol forJavaName(String javaName) {
        for (TlsProtocol protocol : values()) {
            if (protocol.javaName.equals(javaName)) {
                return protocol;
            }
        }
        if ("TLSv1.0".equals(javaName)) {
            return TLS_1_0;
        }
        throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
    }
}
