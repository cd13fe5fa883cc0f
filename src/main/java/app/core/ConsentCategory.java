/*
 * Groups consent types into two categories: STORAGE covers ad and analytics storage, and DMA
 * covers ad user data.
 */
package app.core;

public enum ConsentCategory {
    STORAGE(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE),
    DMA(ConsentType.AD_USER_DATA);

    public final ConsentType[] consentTypes;

    private ConsentCategory(ConsentType... consentTypes) {
        this.consentTypes = consentTypes;
    }
}
