package app.core;

/** The SDKs that follow Firebase sessions (Firebase Sessions' SessionSubscriber.Name), as ActivationJob.sendReport names them. */
public enum ek4 {
    CRASHLYTICS,
    PERFORMANCE
}
