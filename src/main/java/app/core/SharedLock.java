package app.core;

/** A lock object the scroll code shares (TimingUtils.sharedLock). */
public final class SharedLock {
}
