package app.core;

/** Cancels work by its id (WorkManager's implementation as the cancel-by-id task reaches it). */
public interface IdHolder {
    /** Cancels the work with this work spec id and the work that depends on it. */
    void cancelWork(String workSpecId);
}
