package app.core;

/** Decides whether an input event is handled, under the given input settings. */
public interface InputHandler {
    boolean handle(Object event, InputConfig config);
}
