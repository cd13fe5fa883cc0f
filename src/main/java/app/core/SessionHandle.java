package app.core;

/** An open session that must be closed. */
public interface SessionHandle {
    void close();
}
