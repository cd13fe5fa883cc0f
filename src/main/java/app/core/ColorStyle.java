package app.core;

/** A style made of one colour (a Compose colour long). */
public final class ColorStyle {
    public final long color;

    public ColorStyle(long color) {
        this.color = color;
    }
}
