package app.core;

import java.util.ArrayList;

/**
 * Holds a list of entries with start and end times that both default to zero.
 */
public final class TimeWindow {
    public final ArrayList entries = new ArrayList();
    public long startTime = 0;
    public long endTime = 0;
}
