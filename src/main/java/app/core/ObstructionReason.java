/*
 * Four obstruction reasons: video controls, close ad, not visible and other.
 */
package app.core;

public enum ObstructionReason {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
