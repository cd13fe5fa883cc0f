package app.core;

/** A decay step: how far a value moves of the offset it is given. */
public interface FlowScope {
    float step(float offset);
}
