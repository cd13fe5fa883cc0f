package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Coroutine helpers. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The context's job; throws when it has none. */
    public static Job getJob(CoroutineContext context) {
        return JobKt.getJob(context);
    }
}
