package app.core;

/** A modifier under the name some screens use. */
public interface ComposeState extends Modifier {
}
