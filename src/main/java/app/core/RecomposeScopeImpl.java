package app.core;

/** A restartable scope that read a composable lambda; its owner can invalidate it. */
public class RecomposeScopeImpl {
    public RecomposeScopeOwner owner;

    public RecomposeScopeImpl(RecomposeScopeOwner owner) {
        this.owner = owner;
    }
}
