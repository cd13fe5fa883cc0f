package app.core;

/** Decides when a new state value counts as a change (Compose's SnapshotMutationPolicy). */
public interface MutationPolicy {
    boolean equivalent(Object a, Object b);
}
