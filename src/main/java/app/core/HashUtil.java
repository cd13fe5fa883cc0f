package app.core;

/** Outlined hash and message helpers of data classes under the name the app's files call. */
public final class HashUtil {
    private HashUtil() {
    }

    /** One step of a data-class hash: (acc + text's hash) * multiplier; null counts 0. */
    public static int combine(int acc, int multiplier, String text) {
        return (acc + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    /** Same as combine. */
    public static int hashString(int acc, int multiplier, String text) {
        return combine(acc, multiplier, text);
    }

    /** One step of a data-class hash: (acc + Long.hashCode(value)) * multiplier. */
    public static int hashLong(int acc, long value, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** prefix followed by the value. */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /** Same as combine: (acc + text's hash) * multiplier. */
    public static int mixString(int acc, int multiplier, String text) {
        return combine(acc, multiplier, text);
    }

    /** (acc + the list's hash) * multiplier; null counts 0. */
    public static int mixList(java.util.List list, int acc, int multiplier) {
        return (acc + (list == null ? 0 : list.hashCode())) * multiplier;
    }

    /** Same as hashLong. */
    public static int mixLong(int acc, long value, int multiplier) {
        return hashLong(acc, value, multiplier);
    }

    /** (acc + Boolean.hashCode(value)) * multiplier. */
    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** Appends first, separator and second, then next (the outlined toString step of a data class). */
    public static void appendPair(StringBuilder builder, String first, String separator, String second, String next) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(next);
    }

    /** (acc + Boolean.hashCode(value)) * multiplier (same as mixBoolean). */
    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return mixBoolean(acc, multiplier, value);
    }

    /** Same as combine (the name WebBillingResult's hash uses). */
    public static int combineHash(int acc, int multiplier, String text) {
        return combine(acc, multiplier, text);
    }

    /** (acc + the list's hash) * multiplier, as mixList (the name MediaHomeRefreshState's hash uses). */
    public static int combineHash(java.util.List list, int acc, int multiplier) {
        return mixList(list, acc, multiplier);
    }

    /** Same as mixBoolean (the name WebBillingResult's hash uses). */
    public static int combineBooleanHash(int acc, int multiplier, boolean value) {
        return mixBoolean(acc, multiplier, value);
    }

    /**
     * The preference key the consent SDK stores value id under: the IAB keys other SDKs read
     * (IABTCF_gdprApplies 1, IABTCF_AddtlConsent 31, IABUSPrivacy_String 37), the cached portal
     * config (21), and "cmp_<id>" for the rest.
     */
    public static String keyFor(int id) {
        switch (id) {
            case 1:
                return "IABTCF_gdprApplies";
            case 21:
                return "cmp_portal_config";
            case 31:
                return "IABTCF_AddtlConsent";
            case 37:
                return "IABUSPrivacy_String";
            default:
                return "cmp_" + id;
        }
    }
}
