package app.core;

/** The constant key of an effect that runs once per place in the composition (Compose's LaunchedEffect(Unit)). */
public final class EffectKey {
    public static final EffectKey INSTANCE = new EffectKey();

    private EffectKey() {
    }
}
