package app.core;

/** Guava-style precondition checks; the messages come from AppHelpers. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Requires 0 <= index <= size. */
    public static int checkPositionIndex(int index, int size) {
        AppHelpers.checkPositionIndex(index, size);
        return index;
    }

    /** Requires 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        AppHelpers.checkStartEnd(start, end, size);
    }

    /** Throws IllegalArgumentException(message) when expression is false; the message comes first. */
    public static void checkArgument(String message, boolean expression) {
        AppHelpers.checkArgument(message, expression);
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void checkState(boolean condition) {
        Checks.checkState(condition);
    }

    /** A new random, URL-safe token (24 random bytes, Base64 without padding) for a purchase claim. */
    public static String generateClaimToken() {
        byte[] bytes = new byte[24];
        new java.security.SecureRandom().nextBytes(bytes);
        return android.util.Base64.encodeToString(bytes, android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
    }

    /** A web subscription code as stored: non-blank, starting with "W", of letters, digits and dashes only. */
    public static boolean isValidCode(String code) {
        return code != null && code.length() > 1 && code.startsWith("W") && code.matches("[A-Z0-9-]+");
    }

    /** Cancels the work with id workSpecId through its work manager (WorkManager's CancelWorkRunnable.cancel). */
    public static void handleId(IdHolder workManager, String workSpecId) {
        workManager.cancelWork(workSpecId);
    }
}
