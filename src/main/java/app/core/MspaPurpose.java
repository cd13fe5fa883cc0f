/*
 * Holds one purpose entry: its id, default, current value, banner, purpose list, sensitive
 * purposes and a notice-only flag. value and applicableSensitivePurposes are the only fields that
 * can change after construction. They start as FALSE and the shared EmptyList. equals, hashCode
 * and toString all cover the same seven fields. The two reassignable fields are handled as
 * possibly null, while the final object fields are dereferenced directly.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class MspaPurpose {

    public final Integer id;
    public final Boolean defaultValue;
    /**
     * value starts as FALSE no matter what defaultValue is passed in; callers change it
     * afterwards.
     */
    public Boolean value;
    public final ConsentBanner consentBanner;
    public final ArrayList purposes;
    /**
     * Starts as the shared EmptyList and can later be replaced, or set to null, by other code.
     */
    public List applicableSensitivePurposes;
    public final boolean noticeOnly;

    /**
     * id, defaultValue, consentBanner and the list are dereferenced in equals and hashCode without
     * null checks, so none of them may be null.
     */
    public MspaPurpose(Integer id, Boolean defaultValue, ConsentBanner consentBanner, ArrayList arrayList, boolean noticeOnly) {
        Boolean bool2 = Boolean.FALSE;
        this.id = id;
        this.defaultValue = defaultValue;
        this.value = bool2;
        this.consentBanner = consentBanner;
        this.purposes = arrayList;
        this.applicableSensitivePurposes = EmptyList.INSTANCE;
        this.noticeOnly = noticeOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MspaPurpose)) {
            return false;
        }
        MspaPurpose other = (MspaPurpose) obj;
        // The two reassignable fields go through ObjectUtils.equal, which matches the null
        // handling hashCode gives them. The remaining fields are compared with equals called on
        // this object's values.
        return this.id.equals(other.id) && this.defaultValue.equals(other.defaultValue) && ObjectUtils.equal(this.value, other.value) && this.consentBanner.equals(other.consentBanner) && this.purposes.equals(other.purposes) && ObjectUtils.equal(this.applicableSensitivePurposes, other.applicableSensitivePurposes) && this.noticeOnly == other.noticeOnly;
    }

    @Override
    public final int hashCode() {
        // the empty category contributes no hash, hence 31 * 31
        int idHash = this.id.hashCode() * 961;
        int withDefault = (this.defaultValue.hashCode() + idHash) * 31;
        Boolean value = this.value;
        int withValue = (withDefault + (value == null ? 0 : value.hashCode())) * 31;
        int withBanner = (this.consentBanner.hashCode() + withValue) * 31;
        int withPurposes = (this.purposes.hashCode() + withBanner) * 31;
        List sensitive = this.applicableSensitivePurposes;
        int withSensitive = (withPurposes + (sensitive != null ? sensitive.hashCode() : 0)) * 31;
        int noticeBit = this.noticeOnly ? 1 : 0;
        // noticeBit is already 0 or 1, so the last term adds 1 when noticeOnly is true and 0 when
        // it is false.
        return withSensitive + (noticeBit != 0 ? 1 : noticeBit);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MSPAPurpose(id=");
        sb.append(this.id);
        sb.append(", category=, defaultValue=");
        sb.append(this.defaultValue);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", consentBanner=");
        sb.append(this.consentBanner);
        sb.append(", purposes=");
        sb.append(this.purposes);
        sb.append(", applicableSensitivePurposes=");
        sb.append(this.applicableSensitivePurposes);
        sb.append(", noticeOnly=");
        // Checks.appendBoolean writes the flag and the closing ')' character and returns the
        // finished string.
        return Checks.appendBoolean(sb, this.noticeOnly, ')');
    }
}
