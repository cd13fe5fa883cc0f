package app.core;

/** The consent SDK's shared state (ChoiceCmp.g): the TC model, portal config, Google vendors and stored prefs. */
public final class ConsentViewModel {
    public TCModel tcModel = new TCModel();
    public PortalConfig portalConfig = new PortalConfig();
    public GoogleVendorList googleVendors = new GoogleVendorList();
    public ConsentPreferences preferences = new ConsentPreferences();
}
