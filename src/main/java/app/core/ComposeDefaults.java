package app.core;

/** The companion of Compose's layout node (ComposeUiNode), read by screens only for its class. */
public final class ComposeDefaults {
    public static final ComposeDefaults Companion = new ComposeDefaults();
    /** Companion under the name the player host reads. */
    public static final ComposeDefaults INSTANCE = Companion;

    /** The rectangle shape (RectangleShape). */
    public static final RoundedShape RECTANGLE = RoundedShape.RECTANGLE;

    /** mutableFloatStateOf(0f) under the name Discover calls. */
    public static StateList mutableStateList() {
        return new StateList(0f);
    }

    private ComposeDefaults() {
    }
}
