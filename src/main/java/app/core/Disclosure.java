/*
 * Holds one disclosure record: an identifier, a type, a maximum age in seconds, a domain, four
 * lists of purposes and features, and an optional opt-out flag. equals compares all nine fields,
 * and hashCode folds the same nine in the same order with factor 31, so equal records hash alike.
 */
package app.core;

import java.util.ArrayList;

public final class Disclosure {
    public final String identifier;
    public final String type;
    public final int maxAgeSeconds;
    public final String domain;
    public final ArrayList purposes;
    public final ArrayList specialPurposes;
    public final ArrayList features;
    public final ArrayList specialFeatures;
    /**
     * May be null, and equals and hashCode handle that case. The other reference fields are
     * dereferenced directly there, so they must be non-null.
     */
    public final Boolean optOut;

    public Disclosure(String identifier, String type, int maxAgeSeconds, String domain,
                      ArrayList purposes, ArrayList specialPurposes, ArrayList features,
                      ArrayList specialFeatures, Boolean optOut) {
        this.identifier = identifier;
        this.type = type;
        this.maxAgeSeconds = maxAgeSeconds;
        this.domain = domain;
        this.purposes = purposes;
        this.specialPurposes = specialPurposes;
        this.features = features;
        this.specialFeatures = specialFeatures;
        this.optOut = optOut;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Since the class is final, instanceof only accepts Disclosure instances themselves.
        if (!(other instanceof Disclosure)) return false;
        Disclosure that = (Disclosure) other;
        // List fields compare element by element in order, so the same purposes listed in a
        // different order make two records unequal.
        return identifier.equals(that.identifier)
                && type.equals(that.type)
                && maxAgeSeconds == that.maxAgeSeconds
                && domain.equals(that.domain)
                && purposes.equals(that.purposes)
                && specialPurposes.equals(that.specialPurposes)
                && features.equals(that.features)
                && specialFeatures.equals(that.specialFeatures)
                && ObjectUtils.areEqual(optOut, that.optOut);
    }

    @Override
    public final int hashCode() {
        int h = identifier.hashCode();
        int h2 = HashUtil.combine(h * 31, 31, type);
        int h3 = Checks.hashInt(maxAgeSeconds, h2, 31);
        int h4 = HashUtil.combine(h3, 31, domain);
        int h5 = purposes.hashCode() + h4;
        int h6 = h5 * 31;
        int h7 = specialPurposes.hashCode() + h6;
        int h8 = h7 * 31;
        int h9 = features.hashCode() + h8;
        int h10 = h9 * 31;
        int h11 = specialFeatures.hashCode() + h10;
        // A null optOut contributes 0, so it hashes differently from Boolean false.
        int h12 = h11 * 31 + (optOut == null ? 0 : optOut.hashCode());
        return h12;
    }

    @Override
    public final String toString() {
        return "Disclosure(identifier=" + identifier + ", type=" + type + ", maxAgeSeconds=" + maxAgeSeconds
                + ", domain=" + domain + ", purposes=" + purposes + ", specialPurposes=" + specialPurposes
                + ", features=" + features + ", specialFeatures=" + specialFeatures + ", optOut=" + optOut + ")";
    }
}
