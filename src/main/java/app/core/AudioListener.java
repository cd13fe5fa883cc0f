package app.core;

/** Listens to an audio track's routing changes. */
public interface AudioListener {
}
