package app.core;

/** Reads attributes of an HLS tag line (NAME=value or NAME="quoted value", comma separated). */
public final class AttributeParser {
    private AttributeParser() {
    }

    /** The value of the named attribute, without quotes, or null when the line has none. */
    public static String getAttribute(String line, String name) {
        int colon = line.indexOf(':');
        int i = colon < 0 ? 0 : colon + 1;
        int length = line.length();
        while (i < length) {
            int eq = line.indexOf('=', i);
            if (eq < 0) {
                return null;
            }
            String key = line.substring(i, eq).trim();
            int start = eq + 1;
            int end;
            String value;
            if (start < length && line.charAt(start) == '"') {
                int close = line.indexOf('"', start + 1);
                end = close < 0 ? length : close;
                value = line.substring(start + 1, end);
                end = close < 0 ? length : close + 1;
            } else {
                int comma = line.indexOf(',', start);
                end = comma < 0 ? length : comma;
                value = line.substring(start, end).trim();
            }
            if (key.equals(name)) {
                return value;
            }
            int comma = line.indexOf(',', end);
            if (comma < 0) {
                return null;
            }
            i = comma + 1;
        }
        return null;
    }
}
