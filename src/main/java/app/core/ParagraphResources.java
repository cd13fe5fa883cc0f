package app.core;

/** What a paragraph's text spans are resolved with: its state (a ParagraphState). */
public final class ParagraphResources {
    public final Object state;

    public ParagraphResources(Object state) {
        this.state = state;
    }
}
