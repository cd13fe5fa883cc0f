package app.core;

/** Remembers the time of the last consumed pointer change. */
public final class ByteCounter {
    public long lastTime;
}
