package app.core;

/** The snapshot handed to apply observers (Compose's Snapshot); the stand-in has one global. */
public class Snapshot extends StateSnapshot {
    public Snapshot(long id) {
        super(id);
    }
}
