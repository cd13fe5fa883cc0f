/*
 * A decoder input buffer of the given capacity, plus a mutable timestamp.
 */
package app.core;

public final class TimestampedBuffer extends DecoderInputBuffer {

  public long timestamp;

  public TimestampedBuffer(int capacity) {
    super(capacity);
  }
}
