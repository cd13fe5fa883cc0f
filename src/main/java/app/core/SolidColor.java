package app.core;

/** A brush of one colour (Compose's SolidColor), a colour long. */
public final class SolidColor {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }
}
