package app.core;

/** Locks shared by the notification code: postLock serialises posting of the watching-updates digest. */
public final class NotificationLocks {
    public static final Object postLock = new Object();

    private NotificationLocks() {
    }
}
