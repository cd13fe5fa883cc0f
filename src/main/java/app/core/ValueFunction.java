package app.core;

/** A float mapping (a scale applied to a value). */
public interface ValueFunction {
    float identity(float scale);
}
