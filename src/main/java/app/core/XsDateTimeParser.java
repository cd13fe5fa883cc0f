/*
 * Reads the first UTF-8 line of a time response and passes it, trimmed, to
 * TimeUtils.parseDateTime, whose result is returned.
 */
package app.core;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Parses a response whose first line is an xs:dateTime into epoch milliseconds (a Long). */
public final class XsDateTimeParser implements ResponseParser {
    public final int kind;

    public XsDateTimeParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(Uri uri, InputStream input) throws IOException {
        // Only one line is read; a stream with no line at all gives null and is rejected below.
        String line = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8)).readLine();
        if (line == null) {
            throw new ManifestParseException("Empty time response");
        }
        return TimeUtils.parseDateTime(line.trim());
    }
}
