package app.core;

/** Dialog options (Compose's DialogProperties); the mask marks the arguments left at their defaults, which are all true. */
public final class DialogSettings {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;

    public DialogSettings(int defaultsMask) {
        this.dismissOnBackPress = true;
        this.dismissOnClickOutside = true;
    }
}
