package app.core;

/** Identifies a media period (media3's MediaPeriodId): the period uid and, for an ad, its group and index. */
public final class PeriodId {
    public final Object uid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public PeriodId(Object uid) {
        this(uid, -1, -1);
    }

    public PeriodId(Object uid, int adGroupIndex, int adIndexInAdGroup) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    /** Whether the period is an ad. */
    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PeriodId)) return false;
        PeriodId o = (PeriodId) other;
        return ObjectUtils.equalsNullable(uid, o.uid) && adGroupIndex == o.adGroupIndex && adIndexInAdGroup == o.adIndexInAdGroup;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(uid, adGroupIndex, adIndexInAdGroup);
    }
}
