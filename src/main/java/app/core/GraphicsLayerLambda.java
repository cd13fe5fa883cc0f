package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The graphics-layer block that turns clipping on while a transition changes size (not when
 * disableClip, and only while isEnabled). The stand-in draws no layers, so it changes nothing.
 */
public final class GraphicsLayerLambda implements Function1 {
    public final boolean disableClip;
    public final Function0 isEnabled;

    public GraphicsLayerLambda(boolean disableClip, Function0 isEnabled) {
        this.disableClip = disableClip;
        this.isEnabled = isEnabled;
    }

    @Override
    public Object invoke(Object layerScope) {
        return Unit.INSTANCE;
    }
}
