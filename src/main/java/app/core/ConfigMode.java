package app.core;

/** The modes of the remote monetisation config. */
public enum ConfigMode implements RolloutMode {
    OFF,
    TEST,
    LIVE
}
