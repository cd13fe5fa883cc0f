package app.core;

/** A modifier under the name some screens use: every modifier of the stand-in is one. */
public interface ComposeState extends Modifier, UiModifier {
}
