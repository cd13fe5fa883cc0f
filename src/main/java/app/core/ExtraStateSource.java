package app.core;

/** Gives extra state to save, or null. */
public interface ExtraStateSource {
    ExtraState extraState();
}
