// Stands in for an internal class of the ironSource (LevelPlay) SDK, com.ironsource.Va, which the registry does not serve.
package com.ironsource;

/** An SDK timer task: n hands it the time it was run at. */
public class Va {
    public long lastRunAt;

    public static void n(Va task, long time) {
        task.lastRunAt = time;
    }
}
