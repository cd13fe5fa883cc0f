package app.core;

/** A request to preload a source up to a stage. */
public final class StageRequest {
    public final int stage;

    public StageRequest(int stage) {
        this.stage = stage;
    }
}
