package app.core;

/** A policy for when a shared flow starts and stops (kotlinx SharingStarted), by its name. */
public interface SharingCommand {
}
