/*
 * Declares two calls: clear one ClearableBuffer, and cancel; implementations decide what each
 * does.
 */
package app.core;

/** Clears buffers. */
public interface BufferCleaner {
    void clearBuffer(ClearableBuffer buffer);

    void cancel();
}
