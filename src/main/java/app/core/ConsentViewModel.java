package app.core;

/**
 * The consent SDK's shared state (ChoiceCmp.g): the TC model, the portal config, the Google
 * vendors, the partners' storage disclosures, and the SDK's storage (set when the SDK starts).
 */
public final class ConsentViewModel {
    public TCModel tcModel = new TCModel();
    public PortalConfig portalConfig = new PortalConfig();
    public GoogleVendorList googleVendors = new GoogleVendorList();
    public StorageDisclosures disclosures = new StorageDisclosures();
    public ConsentPrefs preferences;
}
