package app.core;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Helpers under the name the app's files call. */
public final class Delay {
    private Delay() {
    }

    /** The TLS version of a Java protocol name (OkHttp's TlsVersion.forJavaName). */
    public static TlsProtocol tlsVersionOf(String javaName) {
        return TlsProtocol.forJavaName(javaName);
    }

    /** A new supervisor job (a failing child does not cancel it). */
    public static CompletableJob newJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
