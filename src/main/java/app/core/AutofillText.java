package app.core;

/** The text of an editor value as the cursor code reads it (the base of AnnotatedText). */
public abstract class AutofillText {
    public final String text;

    protected AutofillText(String text) {
        this.text = text;
    }
}
