package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** How consent records are written: timestamps in ISO-8601 UTC; enabled selects the current record format. */
public final class ConsentFormat {
    public static boolean enabled = true;

    private ConsentFormat() {
    }

    /** millis (epoch milliseconds) as "yyyy-MM-dd'T'HH:mm:ss'Z'" in UTC. */
    public static String format(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
