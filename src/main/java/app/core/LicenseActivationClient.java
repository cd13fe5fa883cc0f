package app.core;

/** The licence activation client (IntegrityConfig is the app's) as the key activation calls it. */
public interface LicenseActivationClient {
    /** Activates the licence key for deviceId, with the device's integrity token; the licence API's answer. */
    LicenseResult activateKey(String key, String deviceId, String token);
}
