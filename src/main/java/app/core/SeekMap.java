package app.core;

/** Maps seek times to stream positions (media3's SeekMap). */
public interface SeekMap {
}
