/*
 * Holds one TaskCompletionSource created with the holder, for code that completes or awaits its
 * task.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskHolder {
    public final TaskCompletionSource task;

    public TaskHolder() {
        this.task = new TaskCompletionSource();
    }
}
