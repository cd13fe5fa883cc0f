package app.core;

/** The playback status a player screen keeps in a state; PlayingStatus is the playing one. */
public interface AppSettings {
}
