package app.core;

/** The membership plans' controller that the plan check (PlanCheckAction) is made with. */
public final class PlanController {
}
