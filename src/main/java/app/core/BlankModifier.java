package app.core;

/** An empty modifier (Compose's Modifier companion) made where the walkthrough starts a chain. */
public final class BlankModifier extends ModifierCompanion {
}
