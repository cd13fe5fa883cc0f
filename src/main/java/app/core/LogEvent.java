/*
 * Immutable record of one logged event. It holds wall-clock and uptime milliseconds, a timezone
 * offset, an optional event code, compliance and network data, experiment IDs, and an extension
 * payload kept both as raw bytes and as a JSON string. equals and hashCode both use all nine
 * fields, and the byte array is compared and hashed by content rather than by reference.
 */
package app.core;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;
    public final Compliance complianceData;
    public final Integer eventCode;
    public final long timezoneOffsetSeconds;
    public final NetworkInfo networkConnectionInfo;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final ExperimentIdSet experimentIds;

    /**
     * The arguments arrive in a different order from the fields. The array is stored as passed, so
     * later writes to it change what equals, hashCode and toString see.
     */
    public LogEvent(long eventTimeMs, Integer eventCode, Compliance complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkInfo networkConnectionInfo, ExperimentIdSet experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof LogEventBase) {
            LogEvent lf = (LogEvent) obj;
            // Each reference field is compared null-safely: two nulls match, and null against
            // non-null does not. Longs compare with ==, and the byte arrays compare element by
            // element.
            if (eventTimeMs == lf.eventTimeMs && ((eventCode == null) ? (lf.eventCode == null) : eventCode.equals(lf.eventCode)) && ((complianceData == null) ? (lf.complianceData == null) : complianceData.equals(lf.complianceData)) && eventUptimeMs == lf.eventUptimeMs && Arrays.equals(sourceExtension, lf.sourceExtension) && ((sourceExtensionJsonProto3 == null) ? (lf.sourceExtensionJsonProto3 == null) : sourceExtensionJsonProto3.equals(lf.sourceExtensionJsonProto3)) && timezoneOffsetSeconds == lf.timezoneOffsetSeconds && ((networkConnectionInfo == null) ? (lf.networkConnectionInfo == null) : networkConnectionInfo.equals(lf.networkConnectionInfo)) && ((experimentIds == null) ? (lf.experimentIds == null) : experimentIds.equals(lf.experimentIds)))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash.
        // Int overflow simply wraps, and a null field contributes 0.
        int h = 1;
        h *= 1000003;
        // Each long folds to an int by XORing its high and low halves: 0x1_0000_0002 gives 1 ^ 2 =
        // 3.
        h ^= (int) (eventTimeMs ^ (eventTimeMs >>> 32));
        h *= 1000003;
        h ^= (eventCode == null) ? 0 : eventCode.hashCode();
        h *= 1000003;
        h ^= (complianceData == null) ? 0 : complianceData.hashCode();
        h *= 1000003;
        h ^= (int) (eventUptimeMs ^ (eventUptimeMs >>> 32));
        h *= 1000003;
        // Arrays.hashCode returns 0 for a null array, which matches the null rule of the other
        // fields.
        h ^= Arrays.hashCode(sourceExtension);
        h *= 1000003;
        h ^= (sourceExtensionJsonProto3 == null) ? 0 : sourceExtensionJsonProto3.hashCode();
        h *= 1000003;
        h ^= (int) (timezoneOffsetSeconds ^ (timezoneOffsetSeconds >>> 32));
        h *= 1000003;
        h ^= (networkConnectionInfo == null) ? 0 : networkConnectionInfo.hashCode();
        h *= 1000003;
        h ^= (experimentIds == null) ? 0 : experimentIds.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The bytes print as a bracketed decimal list through Arrays.toString.
        return "LogEvent{eventTimeMs=" + eventTimeMs + ", eventCode=" + eventCode + ", complianceData=" + complianceData + ", eventUptimeMs=" + eventUptimeMs + ", sourceExtension=" + Arrays.toString(sourceExtension) + ", sourceExtensionJsonProto3=" + sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + timezoneOffsetSeconds + ", networkConnectionInfo=" + networkConnectionInfo + ", experimentIds=" + experimentIds + "}";
    }
}
