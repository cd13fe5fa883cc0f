/*
 * Wraps a block as a Runnable that runs it at most once per shared started flag, inside a trace
 * section when tracing is on, and hands its return value or thrown failure to the completer.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** Runs block once, in a traced section, and completes the completer with its result or failure. */
public final class TracedTask implements Runnable {
    public final TaskTracer tracer;
    public final String name;
    public final Function0 block;
    public final AtomicFlag started;
    public final Completer completer;

    public TracedTask(TaskTracer tracer, String name, Function0 block, AtomicFlag started, Completer completer) {
        this.tracer = tracer;
        this.name = name;
        this.block = block;
        this.started = started;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Only a run that flips started from false to true goes on; a run that finds the flag
        // already set returns without touching the completer.
        if (!started.compareAndSet(false, true)) {
            return;
        }
        // isEnabled is read once, so endSection is called exactly when beginSection was, even if
        // tracing is switched on or off mid-run.
        boolean traced = tracer.isEnabled();
        if (traced) {
            tracer.beginSection(name);
        }
        try {
            completer.set(block.invoke());
        } catch (Throwable t) {
            completer.setException(t);
        } finally {
            if (traced) {
                tracer.endSection();
            }
        }
    }
}
