package app.core;

/**
 * The work item whose constraints changed (WorkManager's WorkSpec) under the name BackgroundTaskLambda
 * kind 0 uses; that kind only names it in its debug log, which the build strips.
 */
public class TaskPayload {
}
