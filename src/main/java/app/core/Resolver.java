/*
 * A single method that resolves a decay curve and a velocity through a continuation.
 */
package app.core;

public interface Resolver {
    Object resolve(DecayCurve curve, float velocity, Continuation2 continuation);
}
