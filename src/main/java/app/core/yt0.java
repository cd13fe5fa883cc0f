package app.core;

/** Whether an SDK collects data (Firebase Sessions' DataCollectionState), as ActivationJob.sendReport names it. */
public enum yt0 {
    COLLECTION_SDK_NOT_INSTALLED,
    COLLECTION_ENABLED,
    COLLECTION_DISABLED
}
