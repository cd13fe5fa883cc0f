/*
 * Immutable holder for the text of a consent options screen: a title, a body, links, button texts
 * and selection labels, plus nested consent-or-pay and advanced-customisation label objects. The
 * constructor rejects nulls for every field except bodyText. Value equality, hashing and the text
 * form cover all eighteen fields, so a field that is added or removed must be changed in all three
 * methods.
 */
package app.core;

public final class ConsentOptionsScreen {
    public final AdvancedUILabels advancedCustomisationUILabels;
    public final String agreeToAllButtonText;
    public final String allLabel;
    public final String backLabel;
    /**
     * The only field that the constructor does not check for null, so callers must allow for a
     * missing body.
     */
    public final String bodyText;
    public final String closeLabel;
    public final ConsentOrPayLabels consentOrPayUILabels;
    public final String consentLabel;
    public final String legalDescriptionTextLabel;
    public final String legitimateInterestLink;
    public final String noneLabel;
    public final String otherPreferencesText;
    public final String purposesLabel;
    public final String saveAndExitButtonText;
    public final String showPartners;
    public final String someLabel;
    public final String specialPurposesAndFeaturesLabel;
    public final String titleText;

    /**
     * Parameter order differs from field declaration order; advancedUILabels is stored in
     * advancedCustomisationUILabels.
     */
    public ConsentOptionsScreen(String titleText, String bodyText, String legitimateInterestLink, String purposesLabel, String consentLabel, String specialPurposesAndFeaturesLabel, String agreeToAllButtonText, String saveAndExitButtonText, String legalDescriptionTextLabel, String otherPreferencesText, String noneLabel, String someLabel, String allLabel, String closeLabel, String backLabel, String showPartners, ConsentOrPayLabels consentOrPayUILabels, AdvancedUILabels advancedUILabels) {
        // The three five-argument checks together cover fifteen of the sixteen string parameters;
        // bodyText is left out.
        Checks.checkAllNotNull(titleText, legitimateInterestLink, purposesLabel, consentLabel, specialPurposesAndFeaturesLabel);
        Checks.checkAllNotNull(agreeToAllButtonText, saveAndExitButtonText, legalDescriptionTextLabel, otherPreferencesText, noneLabel);
        Checks.checkAllNotNull(someLabel, allLabel, closeLabel, backLabel, showPartners);
        // Calling getClass dereferences each object, so a null label object throws
        // NullPointerException before any field is set.
        consentOrPayUILabels.getClass();
        advancedUILabels.getClass();
        // Values are stored as passed; the strings are immutable, but the two label objects are
        // shared with the caller.
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.legitimateInterestLink = legitimateInterestLink;
        this.purposesLabel = purposesLabel;
        this.consentLabel = consentLabel;
        this.specialPurposesAndFeaturesLabel = specialPurposesAndFeaturesLabel;
        this.agreeToAllButtonText = agreeToAllButtonText;
        this.saveAndExitButtonText = saveAndExitButtonText;
        this.legalDescriptionTextLabel = legalDescriptionTextLabel;
        this.otherPreferencesText = otherPreferencesText;
        this.noneLabel = noneLabel;
        this.someLabel = someLabel;
        this.allLabel = allLabel;
        this.closeLabel = closeLabel;
        this.backLabel = backLabel;
        this.showPartners = showPartners;
        this.consentOrPayUILabels = consentOrPayUILabels;
        this.advancedCustomisationUILabels = advancedUILabels;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Compares every field in declaration order through ObjectUtils.areEqual and stops at
            // the first mismatch, so two screens that differ in a single label are unequal.
            return (o instanceof ConsentOptionsScreen) && ObjectUtils.areEqual(this.titleText, ((ConsentOptionsScreen) o).titleText) && ObjectUtils.areEqual(this.bodyText, ((ConsentOptionsScreen) o).bodyText) && ObjectUtils.areEqual(this.legitimateInterestLink, ((ConsentOptionsScreen) o).legitimateInterestLink) && ObjectUtils.areEqual(this.purposesLabel, ((ConsentOptionsScreen) o).purposesLabel) && ObjectUtils.areEqual(this.consentLabel, ((ConsentOptionsScreen) o).consentLabel) && ObjectUtils.areEqual(this.specialPurposesAndFeaturesLabel, ((ConsentOptionsScreen) o).specialPurposesAndFeaturesLabel) && ObjectUtils.areEqual(this.agreeToAllButtonText, ((ConsentOptionsScreen) o).agreeToAllButtonText) && ObjectUtils.areEqual(this.saveAndExitButtonText, ((ConsentOptionsScreen) o).saveAndExitButtonText) && ObjectUtils.areEqual(this.legalDescriptionTextLabel, ((ConsentOptionsScreen) o).legalDescriptionTextLabel) && ObjectUtils.areEqual(this.otherPreferencesText, ((ConsentOptionsScreen) o).otherPreferencesText) && ObjectUtils.areEqual(this.noneLabel, ((ConsentOptionsScreen) o).noneLabel) && ObjectUtils.areEqual(this.someLabel, ((ConsentOptionsScreen) o).someLabel) && ObjectUtils.areEqual(this.allLabel, ((ConsentOptionsScreen) o).allLabel) && ObjectUtils.areEqual(this.closeLabel, ((ConsentOptionsScreen) o).closeLabel) && ObjectUtils.areEqual(this.backLabel, ((ConsentOptionsScreen) o).backLabel) && ObjectUtils.areEqual(this.showPartners, ((ConsentOptionsScreen) o).showPartners) && ObjectUtils.areEqual(this.consentOrPayUILabels, ((ConsentOptionsScreen) o).consentOrPayUILabels) && ObjectUtils.areEqual(this.advancedCustomisationUILabels, ((ConsentOptionsScreen) o).advancedCustomisationUILabels);
        }
        // Identity shortcut: an object always equals itself without comparing fields.
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is built inside out. It starts from titleText's hash times 31 and folds in bodyText
        // through HashUtil.hashString. It then folds each label from legitimateInterestLink to
        // showPartners through Closer.hashNext. Finally it adds consentOrPayUILabels, multiplies
        // by 31 and adds advancedCustomisationUILabels.
        return this.advancedCustomisationUILabels.hashCode() + ((this.consentOrPayUILabels.hashCode() + Closer.hashNext(this.showPartners, Closer.hashNext(this.backLabel, Closer.hashNext(this.closeLabel, Closer.hashNext(this.allLabel, Closer.hashNext(this.someLabel, Closer.hashNext(this.noneLabel, Closer.hashNext(this.otherPreferencesText, Closer.hashNext(this.legalDescriptionTextLabel, Closer.hashNext(this.saveAndExitButtonText, Closer.hashNext(this.agreeToAllButtonText, Closer.hashNext(this.specialPurposesAndFeaturesLabel, Closer.hashNext(this.consentLabel, Closer.hashNext(this.purposesLabel, Closer.hashNext(this.legitimateInterestLink, HashUtil.hashString(this.titleText.hashCode() * 31, 31, this.bodyText)))))))))))))))) * 31);
    }

    @Override
    public final String toString() {
        return "OptionsScreen(titleText=" + this.titleText + ", bodyText=" + this.bodyText + ", legitimateInterestLink=" + this.legitimateInterestLink + ", purposesLabel=" + this.purposesLabel + ", consentLabel=" + this.consentLabel + ", specialPurposesAndFeaturesLabel=" + this.specialPurposesAndFeaturesLabel + ", agreeToAllButtonText=" + this.agreeToAllButtonText + ", saveAndExitButtonText=" + this.saveAndExitButtonText + ", legalDescriptionTextLabel=" + this.legalDescriptionTextLabel + ", otherPreferencesText=" + this.otherPreferencesText + ", noneLabel=" + this.noneLabel + ", someLabel=" + this.someLabel + ", allLabel=" + this.allLabel + ", closeLabel=" + this.closeLabel + ", backLabel=" + this.backLabel + ", showPartners=" + this.showPartners + ", consentOrPayUILabels=" + this.consentOrPayUILabels + ", advancedCustomisationUILabels=" + this.advancedCustomisationUILabels + ')';
    }
}
