package app.core;

/** An animation that repeats without end; each frame gives it its play time. */
public interface InfiniteAnimation {
    void onFrame(long playTimeNanos);
}
