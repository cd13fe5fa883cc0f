package app.core;

import java.util.Map;

/** The upload schedule: a clock and the configuration of every priority. */
public final class SchedulePolicy {
    public final ElapsedClock clock;
    public final Map<EventPriority, PriorityConfig> values;

    public SchedulePolicy(ElapsedClock clock, Map<EventPriority, PriorityConfig> values) {
        this.clock = clock;
        this.values = values;
    }
}
