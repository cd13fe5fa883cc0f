package app.core;

/** A layout node's attach step (SharedLambdas.APPLY_ATTACHED) under the name some screens declare it with. */
public interface ComposeModifier {
}
