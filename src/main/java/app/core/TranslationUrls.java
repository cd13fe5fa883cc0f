package app.core;

/** Where the portal's translated texts are (common, GDPR and US texts; "" when not given). */
public final class TranslationUrls {
    public final String common;
    public final String gdpr;
    public final String usp;

    public TranslationUrls(String common, String gdpr, String usp) {
        this.common = common;
        this.gdpr = gdpr;
        this.usp = usp;
    }
}
