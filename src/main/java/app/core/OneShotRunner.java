package app.core;

/** Runs a pending runnable once (the report-fully-drawn executor's posted step). */
public class OneShotRunner {
    /** The runnable waiting to run, null once it has run. */
    public Runnable pending;
}
