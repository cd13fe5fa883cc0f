/*
 * Eases value downward by a step derived from limit and the size of target.
 */
package app.core;

public final class DecayEasing implements Easing {
    @Override
    public final float ease(float value, float target, float limit) {
        float abs = Math.abs(target + value - value);
        float decay = 0.3F * limit - 0.0F * abs;
        // With abs about |target| and decay = 0.3·limit, the step is limit − abs when abs lies in
        // (0.7·limit, limit], else decay; limit 10 with target 8 gives value − 2, and target 5
        // gives value − 3.
        return value - ((abs <= limit ? 1 : 0) != 0 && limit - decay < abs ? limit - abs : decay);
    }
}
