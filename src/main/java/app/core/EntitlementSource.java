package app.core;

/** Where an ad-free entitlement comes from; the values are the {@link AccessSource} constants. */
public interface EntitlementSource {
    AccessSource PLAY_SUBSCRIPTION = AccessSource.PLAY_SUBSCRIPTION;
    AccessSource WEB_SUBSCRIPTION = AccessSource.WEB_SUBSCRIPTION;
    AccessSource ACTIVATION_KEY = AccessSource.ACTIVATION_KEY;
    AccessSource REWARDED = AccessSource.REWARDED;
    AccessSource FREE = AccessSource.FREE;
}
