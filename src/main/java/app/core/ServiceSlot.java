package app.core;

/** A lazily provided component (Firebase's components Lazy/Provider). */
public interface ServiceSlot {
    Object get();
}
