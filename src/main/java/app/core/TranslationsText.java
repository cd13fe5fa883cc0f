/*
 * Immutable bundle of five label groups (core, premium, mobile, consent-or-pay and advanced) with
 * equality, a hash and a readable string computed over all five.
 */
package app.core;

public final class TranslationsText {
    public final AdvancedUILabels advancedLabels;
    public final ConsentOrPayLabels consentOrPayLabels;
    public final CoreUiLabels coreUiLabels;
    public final MobileUiLabels mobileUiLabels;
    public final PremiumUiLabels premiumUiLabels;

    public TranslationsText(CoreUiLabels coreUiLabels, PremiumUiLabels premiumUiLabels, MobileUiLabels mobileUiLabels, ConsentOrPayLabels consentOrPayLabels, AdvancedUILabels advancedUILabels) {
        this.coreUiLabels = coreUiLabels;
        this.premiumUiLabels = premiumUiLabels;
        this.mobileUiLabels = mobileUiLabels;
        this.consentOrPayLabels = consentOrPayLabels;
        this.advancedLabels = advancedUILabels;
    }

    /**
     * Builds every group from its own constructor, passing nulls plus a trailing int to the
     * premium, consent-or-pay and advanced label constructors.
     */
    public TranslationsText() {
        this(new CoreUiLabels(), new PremiumUiLabels(null, null, null, null, null, 1023), new MobileUiLabels(), new ConsentOrPayLabels(null, null, null, null, null, null, 127), new AdvancedUILabels(null, null, null, null, null, 63));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslationsText)) {
            return false;
        }
        TranslationsText translationsText = (TranslationsText) obj;
        // Compares the groups in constructor order and returns false at the first group that
        // differs.
        if (!ObjectUtils.areEqual(this.coreUiLabels, translationsText.coreUiLabels) || !ObjectUtils.areEqual(this.premiumUiLabels, translationsText.premiumUiLabels) || !ObjectUtils.areEqual(this.mobileUiLabels, translationsText.mobileUiLabels) || !ObjectUtils.areEqual(this.consentOrPayLabels, translationsText.consentOrPayLabels) || !ObjectUtils.areEqual(this.advancedLabels, translationsText.advancedLabels)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-based polynomial over core, premium, mobile, consent-or-pay and advanced, in that
        // order, so swapping two groups changes the hash.
        return this.advancedLabels.hashCode() + ((this.consentOrPayLabels.hashCode() + ((this.mobileUiLabels.hashCode() + ((this.premiumUiLabels.hashCode() + (this.coreUiLabels.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed names consentOrPay and advanced are shorter than the field names
        // consentOrPayLabels and advancedLabels.
        return "TranslationsText(coreUiLabels=" + this.coreUiLabels + ", premiumUiLabels=" + this.premiumUiLabels + ", mobileUiLabels=" + this.mobileUiLabels + ", consentOrPay=" + this.consentOrPayLabels + ", advanced=" + this.advancedLabels + ")";
    }
}
