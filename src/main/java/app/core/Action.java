package app.core;

/** The block a mutation runs (ActivateTask.Registered's callback), given its receiver. */
public interface Action {
    Object invoke(Messages receiver);
}
