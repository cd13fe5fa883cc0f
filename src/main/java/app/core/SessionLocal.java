package app.core;

/** The composition local of the ads controller (Session) that the root creates; none by default. */
public final class SessionLocal {
    public static final CompositionKey KEY = new CompositionKey(null);

    private SessionLocal() {
    }
}
