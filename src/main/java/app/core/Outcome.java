/*
 * Result value with an optional error and a failure flag. The two shared instances exist only when
 * SyncNode.enabled is false at class load; otherwise both stay null.
 */
package app.core;

public final class Outcome {
    public final Throwable error;
    public final boolean isFailure;
    public static Outcome SUCCESS = null;
    public static Outcome FAILURE = null;

    static {
        boolean z = SyncNode.enabled;
        if (z) {
            SUCCESS = null;
            FAILURE = null;
        } else {
            SUCCESS = new Outcome(null, false);
            FAILURE = new Outcome(null, true);
        }
    }

    public Outcome(Throwable th, boolean z) {
        this.isFailure = z;
        this.error = th;
    }
}
