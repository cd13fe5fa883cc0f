/*
 * Clock2 whose getTime always returns the value given at construction.
 */
package app.core;

public final class FixedClock implements Clock2 {
  public final long time;

  public FixedClock(long time) {
    this.time = time;
  }

  @Override
  public final long getTime() {
    return time;
  }
}
