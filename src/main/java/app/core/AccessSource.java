package app.core;

/** The sources of an ad-free entitlement: a subscription, an activation key, a rewarded session, or none. */
public enum AccessSource implements EntitlementSource {
    PLAY_SUBSCRIPTION,
    WEB_SUBSCRIPTION,
    ACTIVATION_KEY,
    REWARDED,
    FREE
}
