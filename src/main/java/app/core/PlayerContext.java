package app.core;

/** The player screen's context: what a dialog's player controls and its sleep callback belong to. */
public class PlayerContext {
}
