package app.core;

/** A fill-the-parent modifier element (Compose's fillMaxSize/fillMaxWidth/fillMaxHeight). */
public final class FillModifier extends ModifierElement {
    public FillModifier(String name, float fraction) {
        super(name, fraction);
    }
}
