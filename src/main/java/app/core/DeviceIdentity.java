package app.core;

/** Supplies the token that identifies this device to the integrity check. */
public interface DeviceIdentity {
    String token();
}
