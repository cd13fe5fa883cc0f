package app.core;

import kotlinx.coroutines.Deferred;

/** The async job CoroutineLauncher.async returns (a DeferredResult). */
public class DeferredJob extends DeferredResult {
    public DeferredJob(Deferred<?> deferred) {
        super(deferred);
    }
}
