package app.core;

/** A paint (Compose's Paint) over the platform paint. */
public final class PaintSettings {
    public final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    /** Sets the Compose colour long; an unspecified colour paints nothing. */
    public void setColor(long color) {
        paint.setColor(color == ColorValue.UNSPECIFIED ? 0 : ComposeNode.argbOf(color));
    }
}
