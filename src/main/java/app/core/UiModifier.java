package app.core;

/** A modifier under the name the screen text slots use (every ComposeState is one). */
public interface UiModifier extends Modifier {
}
