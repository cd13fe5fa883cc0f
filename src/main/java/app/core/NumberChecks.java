package app.core;

/** Number parsing checks under the name HlsPlaylists calls. */
public final class NumberChecks {
    private NumberChecks() {
    }

    /** Whether text parses as a double. */
    public static boolean isValidDouble(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
