/*
 * Immutable level, count and enabled flag. The constructor takes level, count, enabled, which is
 * not the field declaration order.
 */
package app.core;

public final class TrackOptions {

  public final int level;
  public final boolean enabled;
  public final int count;

  public TrackOptions(final int level, final int count, final boolean enabled) {
    this.level = level;
    this.enabled = enabled;
    this.count = count;
  }
}
