package app.core;

/** Extra state an ExtraStateSource gives. */
public interface ExtraState {
}
