package app.core;

/** A job as a context element (the element under {@link AppServices#JOB_KEY}). */
public interface CoroutineJob extends ContextElement {
}
