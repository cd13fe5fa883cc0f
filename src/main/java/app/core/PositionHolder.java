package app.core;

import java.util.ArrayList;
import java.util.List;

/** A media timeline (media3's Timeline): its periods, each with a uid, duration and offset. */
public class PositionHolder {
    public final List<Object> uids = new ArrayList<>();
    public final List<long[]> periods = new ArrayList<>();

    /** Adds a period of duration (µs) at offset (µs) in its window. */
    public void addPeriod(Object uid, long duration, long offset) {
        uids.add(uid);
        periods.add(new long[]{duration, offset});
    }

    public boolean isEmpty() {
        return uids.isEmpty();
    }

    /** Fills period with the period of uid and returns it; an unknown uid fails. */
    public Period getPeriod(Object uid, Period period) {
        int index = uids.indexOf(uid);
        Checks.checkArgument(index >= 0);
        period.uid = uid;
        period.duration = periods.get(index)[0];
        period.offset = periods.get(index)[1];
        return period;
    }
}
