/*
 * Reads only the first line of the UTF-8 response and turns it into epoch milliseconds. Both an
 * absent line and one that does not parse are reported as ManifestParseException.
 */
package app.core;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

/** Parses a response whose first line is an ISO 8601 date-time with offset into epoch milliseconds (a Long). */
public final class IsoTimeParser implements ResponseParser {
    @Override
    public Object parse(Uri uri, InputStream input) throws IOException {
        String line = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8)).readLine();
        // readLine returns null only when the stream ends before any text. An empty first line is
        // not null, so it fails in the parse below instead.
        if (line == null) {
            throw new ManifestParseException("Empty time response");
        }
        try {
            return OffsetDateTime.parse(line.trim()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new ManifestParseException("Invalid date/time format: " + line, e);
        }
    }
}
