package app.core;

import java.util.concurrent.CancellationException;

/** Work that can be stopped with a cause (the job of a running scroll animation). */
public interface CancellableTask {
    void cancelWith(CancellationException cause);
}
