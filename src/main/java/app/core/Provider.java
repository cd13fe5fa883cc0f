package app.core;

/** Gives a value on request (a javax.inject-style Provider). */
public interface Provider {
    Object get();
}
