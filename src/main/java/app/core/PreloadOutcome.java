package app.core;

/** How a source's preload ended: completed, or failed with an error. */
public final class PreloadOutcome {
    public final boolean completed;
    public final Exception error;

    public PreloadOutcome(boolean completed, Exception error) {
        this.completed = completed;
        this.error = error;
    }
}
