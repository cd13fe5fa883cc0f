package app.core;

/** Takes a float value (an animation's frame value, say). */
public interface ValueSink {
    void accept(Float value);
}
