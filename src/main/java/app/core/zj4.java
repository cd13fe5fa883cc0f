package app.core;

/** A session as reported (Firebase Sessions' SessionInfo): the session's details, the collection status and the installation's id and token. */
public final class zj4 {
    public final String a;
    public final String b;
    public final int c;
    public final long d;
    public final zt0 e;
    public final String f;
    public final String g;

    public zj4(String sessionId, String firstSessionId, int sessionIndex, long eventTimeUs, zt0 status,
            String installationId, String installationToken) {
        this.a = sessionId;
        this.b = firstSessionId;
        this.c = sessionIndex;
        this.d = eventTimeUs;
        this.e = status;
        this.f = installationId;
        this.g = installationToken;
    }
}
