package app.core;

/** The shared session: whether it is signed in, and a refresh of its server session. */
public interface SessionRepository {
    boolean isAuthenticated();

    void refreshServerSession();
}
