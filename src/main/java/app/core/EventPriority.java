package app.core;

/** The priority of a reported event, which decides how soon it is uploaded. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
