package app.core;

/** Whether animated content is shown (Compose's visible state of AnimatedVisibility). */
public final class SectionState {
    public boolean visible;

    public SectionState(boolean visible) {
        this.visible = visible;
    }
}
