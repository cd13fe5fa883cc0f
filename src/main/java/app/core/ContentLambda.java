package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of one render call so the same call can be re-run with a new composer.
 * The second invoke argument is ignored.
 */
public final class ContentLambda implements Function2 {
    public final ComposeState brush;
    public final long cornerRadius;
    public final float easing;
    public final int flags;
    public final ShapeSpec halftone;
    public final boolean preserveShape;
    public final boolean strokeCap;
    public final ScaleState tint;

    public ContentLambda(ScaleState tint, boolean preserveShape, ShapeSpec halftone, boolean strokeCap, long cornerRadius, float easing, ComposeState brush, int flags) {
        this.tint = tint;
        this.preserveShape = preserveShape;
        this.halftone = halftone;
        this.strokeCap = strokeCap;
        this.cornerRadius = cornerRadius;
        this.easing = easing;
        this.brush = brush;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // The lowest flag bit is forced on before the flags are passed to render.
        int changedFlags = BitUtils.updateChangedFlags(this.flags | 1);
        KeyBindingsHolder.render(this.tint, this.preserveShape, this.halftone, this.strokeCap, this.cornerRadius, this.easing, this.brush, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
