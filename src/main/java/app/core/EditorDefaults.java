package app.core;

/** Assorted small factories and defaults that several unrelated callers reach under this one name. */
public final class EditorDefaults {
    private EditorDefaults() {
    }

    /** A new state flow that starts at value. */
    public static MutableBoolStateFlow stateOf(Object value) {
        return new MutableBoolStateFlow(value);
    }

    /** How far the pager is moved off its current page, in px (the current page's offset fraction of a page). */
    public static float dragGestureDelta(FeedSource pager) {
        return pager.currentPageOffsetFraction * pager.pageSizeWithSpacing();
    }

    /** Whether the pager moves toward later pages: by its offset when it is off its page, else by the velocity's sign. */
    public static boolean isScrollingForward(FeedSource pager, float velocity) {
        float delta = dragGestureDelta(pager);
        return delta != 0.0f ? delta > 0.0f : velocity > 0.0f;
    }

    /** An editor's box with modifier, holding content. */
    public static void editorContent(ComposeState modifier, ModifierSlot content, Composer composer, int changed) {
        ComposeNode box = new ComposeNode(ComposeNode.LAYOUT);
        box.modifier = modifier;
        composer.emit(box, () -> content.invoke(RowScope.INSTANCE, composer, 0));
    }
}
