package app.core;

/** The player's output as its watchdog sees it: whether a reset of the output was asked for. */
public final class PlayerOutput {
    public volatile boolean resetRequested;
}
