package app.core;

/** A player as the ad loader holds it; the implementation is a {@link PlayerControl}. */
public interface PlayerHandle {
}
