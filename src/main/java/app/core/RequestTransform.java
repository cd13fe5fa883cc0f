package app.core;

/** Turns a request into the bytes that are sent. */
public interface RequestTransform {
    Object apply(Object request);
}
