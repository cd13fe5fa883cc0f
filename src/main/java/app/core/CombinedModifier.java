package app.core;

/** Two modifiers in a chain: outer applies before inner. */
public final class CombinedModifier implements Modifier, ComposeState {
    public final Modifier outer;
    public final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }
}
