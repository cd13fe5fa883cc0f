/*
 * Immutable value describing the outcome of a license or activation request, with equals, hashCode
 * and toString over all twelve fields. The full constructor null-checks errorCode, basePlanId and
 * tvDeviceName. The bitmask constructor substitutes defaults for chosen arguments before
 * delegating to it, and the two-argument constructor sets every optional bit.
 */
package app.core;

public final class LicenseResult {
    public final boolean success;
    public final String message;
    public final String token;
    public final String tier;
    public final Long expiresAtEpochMs;
    public final Integer statusCode;
    public final String errorCode;
    public final String tvCode;
    public final String basePlanId;
    public final boolean tvActivated;
    public final String tvDeviceName;
    public final Long offlineUntilEpochMs;

    public LicenseResult(boolean z, String str, String str2, String str3, Long l, Integer num, String str4, String str5, String str6, boolean z2, String str7, Long l2) {
        // These three must be non-null and a null here throws NullPointerException; the other
        // fields may be null.
        str4.getClass();
        str6.getClass();
        str7.getClass();
        this.success = z;
        this.message = str;
        this.token = str2;
        this.tier = str3;
        this.expiresAtEpochMs = l;
        this.statusCode = num;
        this.errorCode = str4;
        this.tvCode = str5;
        this.basePlanId = str6;
        this.tvActivated = z2;
        this.tvDeviceName = str7;
        this.offlineUntilEpochMs = l2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LicenseResult)) {
            return false;
        }
        LicenseResult licenseResult = (LicenseResult) obj;
        // Booleans compare with == and every other field goes through null-tolerant
        // ObjectUtils.areEqual, so two results are equal only when all twelve fields match.
        return this.success == licenseResult.success && ObjectUtils.areEqual(this.message, licenseResult.message) && ObjectUtils.areEqual(this.token, licenseResult.token) && ObjectUtils.areEqual(this.tier, licenseResult.tier) && ObjectUtils.areEqual(this.expiresAtEpochMs, licenseResult.expiresAtEpochMs) && ObjectUtils.areEqual(this.statusCode, licenseResult.statusCode) && ObjectUtils.areEqual(this.errorCode, licenseResult.errorCode) && ObjectUtils.areEqual(this.tvCode, licenseResult.tvCode) && ObjectUtils.areEqual(this.basePlanId, licenseResult.basePlanId) && this.tvActivated == licenseResult.tvActivated && ObjectUtils.areEqual(this.tvDeviceName, licenseResult.tvDeviceName) && ObjectUtils.areEqual(this.offlineUntilEpochMs, licenseResult.offlineUntilEpochMs);
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. HashUtil helpers fold message,
        // errorCode, basePlanId, tvActivated and tvDeviceName, and the fields handled inline add 0
        // when null.
        int iF = HashUtil.hashString(Boolean.hashCode(this.success) * 31, 31, this.message);
        String str = this.token;
        int iHashCode = (iF + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.tier;
        int iHashCode1 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l = this.expiresAtEpochMs;
        int iHashCode2 = (iHashCode1 + (l == null ? 0 : l.hashCode())) * 31;
        Integer num = this.statusCode;
        int iF2 = HashUtil.hashString((iHashCode2 + (num == null ? 0 : num.hashCode())) * 31, 31, this.errorCode);
        String str3 = this.tvCode;
        int iF3 = HashUtil.hashString(HashUtil.hashBoolean(HashUtil.hashString((iF2 + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.basePlanId), 31, this.tvActivated), 31, this.tvDeviceName);
        Long l2 = this.offlineUntilEpochMs;
        // The last field is added without a trailing multiply.
        return iF3 + (l2 != null ? l2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LicenseResult(success=");
        sb.append(this.success);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", token=");
        HashUtil.appendPair(sb, this.token, ", tier=", this.tier, ", expiresAtEpochMs=");
        sb.append(this.expiresAtEpochMs);
        sb.append(", statusCode=");
        sb.append(this.statusCode);
        sb.append(", errorCode=");
        HashUtil.appendPair(sb, this.errorCode, ", tvCode=", this.tvCode, ", basePlanId=");
        sb.append(this.basePlanId);
        sb.append(", tvActivated=");
        sb.append(this.tvActivated);
        sb.append(", tvDeviceName=");
        sb.append(this.tvDeviceName);
        sb.append(", offlineUntilEpochMs=");
        sb.append(this.offlineUntilEpochMs);
        sb.append(")");
        return sb.toString();
    }

    public LicenseResult(boolean z, String str, String str2, String str3, Long l, Integer num, String str4, String str5, String str6, boolean z2, String str7, Long l2, int i) {
        // Bit n of the mask, counting from 0, selects the default for argument n: 4 is token, 8 is
        // tier, and so on up to 2048 for offlineUntilEpochMs; success and message have no bit.
        // Defaults are null, except empty strings for errorCode, basePlanId and tvDeviceName and
        // false for tvActivated, so the full constructor's non-null checks still pass.
        this(z, str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : l, (i & 32) != 0 ? null : num, (i & 64) != 0 ? "" : str4, (i & 128) != 0 ? null : str5, (i & 256) != 0 ? "" : str6, (i & 512) != 0 ? false : z2, (i & 1024) != 0 ? "" : str7, (i & 2048) != 0 ? null : l2);
    }

    /** A result with only its outcome and message (Kotlin's defaults for the rest). */
    public LicenseResult(boolean z, String str) {
        // 4092 is binary 111111111100, which sets every bit from 4 to 2048. All ten optional
        // fields therefore take their defaults, and the nulls passed here are never used.
        this(z, str, null, null, null, null, null, null, null, false, null, null, 4092);
    }
}
