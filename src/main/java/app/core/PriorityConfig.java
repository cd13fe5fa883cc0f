package app.core;

import java.util.Set;

/** How uploads of one priority are scheduled: the delay, its upper bound (ms) and the conditions. */
public final class PriorityConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<ScheduleFlag> flags;

    public PriorityConfig(long delta, long maxAllowedDelay, Set<ScheduleFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
