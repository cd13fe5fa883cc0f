package app.core;

/** The argument a rule gets: the context it runs in. */
public final class RuleArgs {
    public final EvalContext context;

    public RuleArgs(EvalContext context) {
        this.context = context;
    }
}
