package app.core;

/** A wall clock. */
public interface TimeDefaultsSource {
    /** The current time in milliseconds since the epoch. */
    long systemTimeMs();
}
