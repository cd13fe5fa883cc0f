package app.core;

/** The membership plan's status that the plan check (PlanCheckAction) reads. */
public final class PlanStatus {
}
