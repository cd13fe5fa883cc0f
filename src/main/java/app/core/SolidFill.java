package app.core;

/** A vector path's solid colour (Compose's SolidColor). */
public final class SolidFill {
    public final long color;

    public SolidFill(long color) {
        this.color = color;
    }
}
