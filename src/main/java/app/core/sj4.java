package app.core;

/** One session (Firebase Sessions' SessionDetails): its id, the first session's id, its index and start time in microseconds. */
public final class sj4 {
    public final String a;
    public final String b;
    public final int c;
    public final long d;

    public sj4(String sessionId, String firstSessionId, int sessionIndex, long startTimeUs) {
        this.a = sessionId;
        this.b = firstSessionId;
        this.c = sessionIndex;
        this.d = startTimeUs;
    }
}
