package app.core;

/** Makes the flow that a work queue's results are collected from, and hears its messages. */
public interface CollectorFactory {
    Collector createCollector(WorkQueue queue);

    void onMessage(long time, String message);
}
