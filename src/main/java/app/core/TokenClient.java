package app.core;

import com.google.android.gms.tasks.Task;

/** A token source with tasks: one for the token, one for its label. */
public interface TokenClient extends TokenSource {
    /** Completes with a TokenResult. */
    Task tokenTask();

    /** Completes with the label string. */
    Task labelTask();
}
