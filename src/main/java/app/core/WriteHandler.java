package app.core;

/** Writes a message to a file so that the file is replaced only by a complete write. */
public interface WriteHandler {
    Object writeAtomically(WriteRequest request);
}
