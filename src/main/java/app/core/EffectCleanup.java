package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Effect bodies and cleanup handlers of the UI code; kind picks one. 6: the DisposableEffect that
 * adds a child transition to its parent and removes it again when disposed.
 */
public final class EffectCleanup implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public EffectCleanup(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                // The runner job of a recomposer completed: record why and shut down.
                RecomposerState state = (RecomposerState) first;
                Throwable cause = (Throwable) second;
                Throwable runnerCause = (Throwable) argument;
                synchronized (state.stateLock) {
                    if (cause != null && runnerCause != null && !(runnerCause instanceof java.util.concurrent.CancellationException)) {
                        cause.addSuppressed(runnerCause);
                    }
                    state.failure = cause;
                    state.stateFlow.update(null, RecomposerStatus.ShutDown);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                TextHandleConfig parent = (TextHandleConfig) first;
                TextHandleConfig child = (TextHandleConfig) second;
                parent.addTransition(child);
                return (DisposableEffectResult) () -> parent.removeTransition(child);
            }
            case 8: {
                // The root's consent listener: the answer (consent valid) goes to the consent
                // states through StateAction kind 11 (second); first is the dismissal kept with it.
                ((kotlin.jvm.functions.Function1) second).invoke(argument);
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No effect of kind " + kind);
        }
    }
}
