/*
 * Holds one fling friction exponent, computed once as ln 0.78 / ln 0.9, about 2.358.
 */
package app.core;

public abstract class FlingConstants {
    public static final float FLING_FRICTION_EXPONENT;

    static {
        FLING_FRICTION_EXPONENT = (float)(Math.log(0.78) / Math.log(0.9));
    }
}
