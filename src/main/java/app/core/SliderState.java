package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/** A scroll position in whole pixels up to maxValue, with the fraction carried between steps. */
public final class SliderState {
    public final AtomicInteger counter = new AtomicInteger();
    public final AtomicInteger maxValue = new AtomicInteger(Integer.MAX_VALUE);
    public float remainder;
}
