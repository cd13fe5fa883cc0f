/*
 * Captures the arguments of FadeAnimation.draw and replays them with the Composer passed to
 * invoke, ignoring the second argument.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ParamForwardingLambda implements Function2 {
    public final int changed;
    public final long delayMillis;
    public final float alphaFrom;
    public final int repeatCount;
    public final float pivotX;
    public final ComposeState modifier;
    public final long duration;

    public ParamForwardingLambda(ComposeState modifier, long duration, float pivotX, long delayMillis, int repeatCount, float alphaFrom, int changed) {
        this.modifier = modifier;
        this.duration = duration;
        this.pivotX = pivotX;
        this.delayMillis = delayMillis;
        this.repeatCount = repeatCount;
        this.alphaFrom = alphaFrom;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored changed mask gets its lowest bit set before BitUtils.updateChangedFlags, so 4
        // becomes 5. The other values are passed unchanged on every call.
        FadeAnimation.draw(this.modifier, this.duration, this.pivotX, this.delayMillis, this.repeatCount, this.alphaFrom, (Composer) obj, BitUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
