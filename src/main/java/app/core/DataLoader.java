package app.core;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/** Runs load (a suspend block taking the scope) as one job at a time; currentJob holds the running one. */
public final class DataLoader {
    public final AtomicReference<Job> currentJob = new AtomicReference<>();
    public final Function2 load;

    public DataLoader(Function2 load) {
        this.load = load;
    }
}
