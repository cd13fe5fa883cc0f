package app.core;

/** The consent storage: stored values by numeric key. */
public interface SharedStorage {
    /** The value stored under key, as text. */
    String readValue(int key);
}
