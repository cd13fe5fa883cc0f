package app.core;

/** The integrity check's answer: its status (e.g. APP_MODIFIED), whether the request is allowed, and a message. */
public final class IntegrityVerdict {
    public final String status;
    public final boolean allowed;
    public final String message;

    public IntegrityVerdict(String status, boolean allowed, String message) {
        this.status = status;
        this.allowed = allowed;
        this.message = message;
    }
}
