/*
 * Holds a consent-portal configuration as a value object with final fields: strings, flags,
 * version and frequency numbers, thirteen id lists and five nested settings objects. equals,
 * hashCode and toString each walk the fields in declaration order. The no-argument constructor
 * supplies a neutral default in which every list is EmptyList.INSTANCE and each nested object is
 * freshly constructed.
 */
package app.core;

import java.util.List;

/**
 * Lists and nested objects are stored as passed, without copying, so equality, hash and printed
 * text follow any later change to those objects.
 */
public final class GdprPortalConfig {
    public final String gdprEncodingMode;
    public final boolean googleEnabled;
    public final String publisherLogo;
    public final int gvlVersion;
    public final List stacks;
    public final int vendorListUpdateFreq;
    public final List vendorPurposeIds;
    public final List vendorFeaturesIds;
    public final List vendorPurposeLegitimateInterestIds;
    public final List vendorSpecialFeaturesIds;
    public final List vendorSpecialPurposesIds;
    public final List publisherPurposeIds;
    public final List publisherPurposeLegitimateInterestIds;
    public final List publisherSpecialPurposesIds;
    public final List publisherFeaturesIds;
    public final List publisherSpecialFeaturesIds;
    public final List publisherConsentRestrictionIds;
    public final List publisherLIRestrictionIds;
    public final GdprLabels gdprUiLabels;
    public final NonIabVendorsInfo nonIabVendorsInfo;
    public final PremiumProperties premiumProperties;
    public final ConsentOrPayInfo consentOrPay;
    public final TranslationUrls translationUrls;

    /**
     * Defaults: empty strings for encoding mode and logo, googleEnabled false, gvlVersion 2,
     * vendorListUpdateFreq 0, and EmptyList.INSTANCE for all thirteen lists. The nested objects
     * are new default GdprLabels, NonIabVendorsInfo, PremiumProperties and ConsentOrPayInfo, plus
     * TranslationUrls built from three empty strings.
     */
    public GdprPortalConfig() {
        this("", false, "", 2, EmptyList.INSTANCE, 0, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, new GdprLabels(),
                new NonIabVendorsInfo(), new PremiumProperties(), new ConsentOrPayInfo(), new TranslationUrls("", "", ""));
    }

    public GdprPortalConfig(String gdprEncodingMode, boolean googleEnabled, String publisherLogo, int gvlVersion,
            List stacks, int vendorListUpdateFreq, List vendorPurposeIds, List vendorFeaturesIds,
            List vendorPurposeLegitimateInterestIds, List vendorSpecialFeaturesIds, List vendorSpecialPurposesIds,
            List publisherPurposeIds, List publisherPurposeLegitimateInterestIds, List publisherSpecialPurposesIds,
            List publisherFeaturesIds, List publisherSpecialFeaturesIds, List publisherConsentRestrictionIds,
            List publisherLIRestrictionIds, GdprLabels gdprUiLabels, NonIabVendorsInfo nonIabVendorsInfo,
            PremiumProperties premiumProperties, ConsentOrPayInfo consentOrPay, TranslationUrls translationUrls) {
        this.gdprEncodingMode = gdprEncodingMode;
        this.googleEnabled = googleEnabled;
        this.publisherLogo = publisherLogo;
        this.gvlVersion = gvlVersion;
        this.stacks = stacks;
        this.vendorListUpdateFreq = vendorListUpdateFreq;
        this.vendorPurposeIds = vendorPurposeIds;
        this.vendorFeaturesIds = vendorFeaturesIds;
        this.vendorPurposeLegitimateInterestIds = vendorPurposeLegitimateInterestIds;
        this.vendorSpecialFeaturesIds = vendorSpecialFeaturesIds;
        this.vendorSpecialPurposesIds = vendorSpecialPurposesIds;
        this.publisherPurposeIds = publisherPurposeIds;
        this.publisherPurposeLegitimateInterestIds = publisherPurposeLegitimateInterestIds;
        this.publisherSpecialPurposesIds = publisherSpecialPurposesIds;
        this.publisherFeaturesIds = publisherFeaturesIds;
        this.publisherSpecialFeaturesIds = publisherSpecialFeaturesIds;
        this.publisherConsentRestrictionIds = publisherConsentRestrictionIds;
        this.publisherLIRestrictionIds = publisherLIRestrictionIds;
        this.gdprUiLabels = gdprUiLabels;
        this.nonIabVendorsInfo = nonIabVendorsInfo;
        this.premiumProperties = premiumProperties;
        this.consentOrPay = consentOrPay;
        this.translationUrls = translationUrls;
    }

    /**
     * Returns true for the same reference and false for null or any other type. Otherwise it
     * compares all 23 fields in declaration order and stops at the first mismatch, using != for
     * booleans and ints and ObjectUtils.equal for everything else.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GdprPortalConfig)) {
            return false;
        }
        GdprPortalConfig other = (GdprPortalConfig) obj;
        if (!ObjectUtils.equal(gdprEncodingMode, other.gdprEncodingMode)) {
            return false;
        }
        if (googleEnabled != other.googleEnabled) {
            return false;
        }
        if (!ObjectUtils.equal(publisherLogo, other.publisherLogo)) {
            return false;
        }
        if (gvlVersion != other.gvlVersion) {
            return false;
        }
        if (!ObjectUtils.equal(stacks, other.stacks)) {
            return false;
        }
        if (vendorListUpdateFreq != other.vendorListUpdateFreq) {
            return false;
        }
        if (!ObjectUtils.equal(vendorPurposeIds, other.vendorPurposeIds)) {
            return false;
        }
        if (!ObjectUtils.equal(vendorFeaturesIds, other.vendorFeaturesIds)) {
            return false;
        }
        if (!ObjectUtils.equal(vendorPurposeLegitimateInterestIds, other.vendorPurposeLegitimateInterestIds)) {
            return false;
        }
        if (!ObjectUtils.equal(vendorSpecialFeaturesIds, other.vendorSpecialFeaturesIds)) {
            return false;
        }
        if (!ObjectUtils.equal(this.vendorSpecialPurposesIds, other.vendorSpecialPurposesIds)) {
            return false;
        }
        if (!ObjectUtils.equal(publisherPurposeIds, other.publisherPurposeIds)) {
            return false;
        }
        if (!ObjectUtils.equal(publisherPurposeLegitimateInterestIds, other.publisherPurposeLegitimateInterestIds)) {
            return false;
        }
        if (!ObjectUtils.equal(publisherSpecialPurposesIds, other.publisherSpecialPurposesIds)) {
            return false;
        }
        if (!ObjectUtils.equal(this.publisherFeaturesIds, other.publisherFeaturesIds)) {
            return false;
        }
        if (!ObjectUtils.equal(publisherSpecialFeaturesIds, other.publisherSpecialFeaturesIds)) {
            return false;
        }
        if (!ObjectUtils.equal(publisherConsentRestrictionIds, other.publisherConsentRestrictionIds)) {
            return false;
        }
        if (!ObjectUtils.equal(publisherLIRestrictionIds, other.publisherLIRestrictionIds)) {
            return false;
        }
        if (!ObjectUtils.equal(gdprUiLabels, other.gdprUiLabels)) {
            return false;
        }
        if (!ObjectUtils.equal(nonIabVendorsInfo, other.nonIabVendorsInfo)) {
            return false;
        }
        if (!ObjectUtils.equal(premiumProperties, other.premiumProperties)) {
            return false;
        }
        if (!ObjectUtils.equal(consentOrPay, other.consentOrPay)) {
            return false;
        }
        if (!ObjectUtils.equal(translationUrls, other.translationUrls)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String gdprEncodingModeValue = this.gdprEncodingMode;
        // A null gdprEncodingMode contributes 0 instead of throwing.
        int h0 = (gdprEncodingModeValue == null ? 0 : gdprEncodingModeValue.hashCode()) * 31;
        int googleFlag = this.googleEnabled ? 1 : 0;
        // The ternary always yields googleFlag itself, so googleEnabled adds 1 when true and 0
        // when false; with an encoding-mode hash of 5 and googleEnabled true, h1 is (155 + 1) * 31
        // = 4836.
        int h1 = (h0 + (googleFlag != 0 ? 1 : googleFlag)) * 31;
        int h2 = Closer.hashString(publisherLogo, h1);
        int h3 = ListBuilderUtils.hashList(Checks.hashInt(gvlVersion, h2, 31), this.stacks);
        // Reading from the inside out, the innermost call folds vendorListUpdateFreq into h3. Each
        // enclosing hashList then adds the next list, from vendorPurposeIds to
        // publisherLIRestrictionIds, in declaration order.
        int h4 = ListBuilderUtils.hashList(ListBuilderUtils.hashList(ListBuilderUtils.hashList(ListBuilderUtils.hashList(
                ListBuilderUtils.hashList(ListBuilderUtils.hashList(ListBuilderUtils.hashList(ListBuilderUtils.hashList(
                ListBuilderUtils.hashList(ListBuilderUtils.hashList(ListBuilderUtils.hashList(ListBuilderUtils.hashList(
                Checks.hashInt(vendorListUpdateFreq, h3, 31), vendorPurposeIds), vendorFeaturesIds),
                this.vendorPurposeLegitimateInterestIds), vendorSpecialFeaturesIds), vendorSpecialPurposesIds),
                publisherPurposeIds), publisherPurposeLegitimateInterestIds), publisherSpecialPurposesIds),
                publisherFeaturesIds), publisherSpecialFeaturesIds), publisherConsentRestrictionIds),
                publisherLIRestrictionIds);
        // The nested objects are hashed by calling hashCode directly, so a null in any of these
        // five fields throws NullPointerException, unlike the null-checked gdprEncodingMode.
        int h5 = (gdprUiLabels.hashCode() + h4) * 31;
        int h6 = (nonIabVendorsInfo.hashCode() + h5) * 31;
        int h7 = (premiumProperties.hashCode() + h6) * 31;
        int h8 = (consentOrPay.hashCode() + h7) * 31;
        // The final field is added without a trailing multiply.
        return translationUrls.hashCode() + h8;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order. The prefix and the gdprUILabels label use
        // capitals that differ from the class and field names, so searches on the printed text
        // must use those spellings.
        return "GDPRPortalConfig(gdprEncodingMode=" + gdprEncodingMode + ", googleEnabled=" + googleEnabled
                + ", publisherLogo=" + publisherLogo
                + ", gvlVersion=" + gvlVersion + ", stacks=" + stacks + ", vendorListUpdateFreq=" + vendorListUpdateFreq
                + ", vendorPurposeIds=" + vendorPurposeIds
                + ", vendorFeaturesIds=" + vendorFeaturesIds + ", vendorPurposeLegitimateInterestIds="
                + vendorPurposeLegitimateInterestIds
                + ", vendorSpecialFeaturesIds=" + vendorSpecialFeaturesIds + ", vendorSpecialPurposesIds="
                + vendorSpecialPurposesIds + ", publisherPurposeIds=" + publisherPurposeIds
                + ", publisherPurposeLegitimateInterestIds=" + publisherPurposeLegitimateInterestIds
                + ", publisherSpecialPurposesIds=" + publisherSpecialPurposesIds
                + ", publisherFeaturesIds=" + publisherFeaturesIds + ", publisherSpecialFeaturesIds="
                + publisherSpecialFeaturesIds
                + ", publisherConsentRestrictionIds=" + publisherConsentRestrictionIds
                + ", publisherLIRestrictionIds=" + publisherLIRestrictionIds + ", gdprUILabels=" + gdprUiLabels
                + ", nonIabVendorsInfo=" + nonIabVendorsInfo + ", premiumProperties=" + premiumProperties
                + ", consentOrPay=" + consentOrPay + ", translationUrls="
                + translationUrls + ")";
    }
}
