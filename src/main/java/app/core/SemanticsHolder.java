package app.core;

/** A modifier node that adds semantics (Compose's SemanticsModifierNode). */
public interface SemanticsHolder {
}
