package app.core;

/** The Recomposer's states, in the order Compose compares them. */
public enum RecomposerStatus {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
