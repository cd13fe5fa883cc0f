package app.core;

/** The composition that owns recompose scopes (Compose's RecomposeScopeOwner). */
public interface RecomposeScopeOwner {
    /** Marks scope for recomposition; instance is the value whose change caused it, or null. */
    void invalidate(RecomposeScopeImpl scope, Object instance);
}
