/*
 * Keeps the arguments of one RenderOverlayContent call, so that invoke can repeat it with a new
 * composer.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.RenderOverlayContent with its arguments. */
public final class DrawLayerRestart implements Function2 {
    public final Modifier modifier;
    public final Function1 onDraw;
    public final int changedFlags;
    public final int kind;

    public DrawLayerRestart(Modifier modifier, Function1 onDraw, int changedFlags, int kind) {
        this.modifier = modifier;
        this.onDraw = onDraw;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument is ignored. The stored flags are passed with their low bit forced
        // on, so 2 becomes 3.
        AppHelpers.RenderOverlayContent(modifier, onDraw, (Composer) composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
