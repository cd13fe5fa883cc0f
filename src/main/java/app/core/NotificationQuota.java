package app.core;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;

/**
 * The watching-updates alert quota the settings page states: at most two alerts in 24 hours, and
 * none in the quiet hours from 10 PM to 10 AM (local time).
 */
public final class NotificationQuota {
    public static final int MAX_PER_DAY = 2;
    public static final long DAY_MS = 86400000L;
    public static final int QUIET_FROM_HOUR = 22;
    public static final int QUIET_UNTIL_HOUR = 10;

    private NotificationQuota() {
    }

    public static boolean canSend(long now, List<Long> sentTimes) {
        int hour = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).getHour();
        if (hour >= QUIET_FROM_HOUR || hour < QUIET_UNTIL_HOUR) {
            return false;
        }
        int recent = 0;
        for (Long sent : sentTimes) {
            if (sent != null && sent > now - DAY_MS && sent <= now) {
                recent++;
            }
        }
        return recent < MAX_PER_DAY;
    }
}
