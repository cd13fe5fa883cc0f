/*
 * Holds a Play services Task as a pending result. clear drops it, and describe gives the task's
 * toString, or an empty string when no task is held.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public final class PendingTaskHolder extends PendingResultBase {
    public Task task;

    @Override
    public final void clear() {
        this.task = null;
    }

    @Override
    public final String describe() {
        Task task = this.task;
        if (task == null) {
            return "";
        }
        return task.toString();
    }
}
