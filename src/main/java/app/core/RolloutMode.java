package app.core;

/** The mode of the remote monetisation config: OFF, TEST or LIVE (the ConfigMode constants). */
public interface RolloutMode {
    RolloutMode OFF = ConfigMode.OFF;
    RolloutMode TEST = ConfigMode.TEST;
    RolloutMode LIVE = ConfigMode.LIVE;

    String name();
}
