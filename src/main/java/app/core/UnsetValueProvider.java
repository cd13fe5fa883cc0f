package app.core;

/** Tells the value that stands for "not set". */
public interface UnsetValueProvider {
    float getUnsetValue();
}
