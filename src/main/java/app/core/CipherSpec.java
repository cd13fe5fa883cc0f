package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** A TLS cipher suite (OkHttp's CipherSuite), one instance per Java name. */
public final class CipherSpec {
    /** The suites known so far, by Java name; SSL_ and TLS_ spellings give the same suite. */
    public static final class Registry {
        private final Map<String, CipherSpec> byName = new LinkedHashMap<>();

        public synchronized CipherSpec forName(String javaName) {
            CipherSpec spec = byName.get(javaName);
            if (spec == null) {
                spec = byName.get(secondaryName(javaName));
                if (spec == null) {
                    spec = new CipherSpec(javaName);
                }
                byName.put(javaName, spec);
            }
            return spec;
        }

        private static String secondaryName(String javaName) {
            if (javaName.startsWith("TLS_")) {
                return "SSL_" + javaName.substring(4);
            }
            if (javaName.startsWith("SSL_")) {
                return "TLS_" + javaName.substring(4);
            }
            return javaName;
        }
    }

    public static final Registry registry = new Registry();
    public final String javaName;

    public CipherSpec(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
