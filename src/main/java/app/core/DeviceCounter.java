package app.core;

/** The priority of a mutation (Compose's MutatePriority), as ActivateTask.Registered takes it: a higher one interrupts a lower one. */
public enum DeviceCounter {
    Default,
    UserInput,
    PreventUserInput
}
