package app.core;

/** A session start event (Firebase Sessions' SessionEvent): the session and the application it belongs to. */
public final class tj4 {
    public final zj4 a;
    public final Object b;

    public tj4(zj4 session, Object application) {
        this.a = session;
        this.b = application;
    }
}
