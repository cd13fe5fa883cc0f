package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A DisposableEffect kept in a composition slot: when the composition keeps it, effect runs with
 * a DialogContext (the effect scope); when the composition drops it, the result of that run is
 * disposed.
 */
public final class RememberObserver implements RememberedEffect {
    public final Function1 effect;
    private Object result;

    public RememberObserver(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        result = effect.invoke(new DialogContext());
    }

    @Override
    public void onForgotten() {
        Object r = result;
        result = null;
        if (r instanceof DisposableEffectResult) {
            ((DisposableEffectResult) r).dispose();
        }
    }
}
