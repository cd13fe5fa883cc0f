package app.core;

/** Text colours that the title panel's status lines use. */
public final class TextStyles {
    /** The muted colour of a status line ("checking playback", "no episodes"). */
    public static final long scope = AppColors.mutedText;

    private TextStyles() {
    }
}
