package app.core;

/** Brings a state up to date (force: even when nothing seems changed). */
public interface StateUpdater {
    void update(boolean force);
}
