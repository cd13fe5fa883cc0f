package app.core;

/** How a scroll ranks against one already running (Compose's MutatePriority). */
public enum ScrollPriority {
    Default,
    UserInput,
    PreventUserInput
}
