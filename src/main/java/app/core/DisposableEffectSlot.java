package app.core;

import kotlin.jvm.functions.Function1;

/** A DisposableEffect kept in a slot: runs its effect when remembered, disposes the result when forgotten. */
public final class DisposableEffectSlot extends DialogContext implements RememberedEffect {
    public final Function1 effect;
    private DisposableEffectResult result;

    public DisposableEffectSlot(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        result = (DisposableEffectResult) effect.invoke(this);
    }

    @Override
    public void onForgotten() {
        DisposableEffectResult current = result;
        result = null;
        if (current != null) {
            current.dispose();
        }
    }
}
