package app.core;

/** Text decoration (Compose's TextDecoration): underline and line-through flags. */
public final class IndentStyle {
    public static final IndentStyle DEFAULT = new IndentStyle(false, false);

    public final boolean underline;
    public final boolean lineThrough;

    public IndentStyle(boolean underline, boolean lineThrough) {
        this.underline = underline;
        this.lineThrough = lineThrough;
    }
}
