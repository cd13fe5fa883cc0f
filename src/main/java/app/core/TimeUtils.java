package app.core;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

/** Date and time helpers under the name the app's files call. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * An xs:dateTime ("2014-06-19T23:07:42.123Z", with an offset or none) as epoch milliseconds; a
     * value without an offset is UTC.
     */
    public static long parseDateTime(String value) throws ManifestParseException {
        try {
            return OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (DateTimeParseException withoutOffset) {
            try {
                return LocalDateTime.parse(value).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException e) {
                throw new ManifestParseException("Invalid date/time format: " + value, e);
            }
        }
    }
}
