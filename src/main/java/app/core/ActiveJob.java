package app.core;

/** A job's parent handle: the link from a child job up to its parent. */
public interface ActiveJob {
    CoroutineJob getParent();
}
