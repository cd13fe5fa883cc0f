package app.core;

/** One listener's place in a registry, and whether it is active. */
public class PeriodRegistration {
    public boolean active;
    public BaseListenerRegistry registry;
}
