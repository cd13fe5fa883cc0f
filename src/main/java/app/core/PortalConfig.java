package app.core;

/** The consent portal configuration: publisher country and the core consent settings. */
public class PortalConfig {
    public String publisherCountryCode = "";
    public CoreConfig coreConfig = new CoreConfig();
    /** The US privacy coverage settings (read by AppHelpers.getRegionId). */
    public CoverageConfig coverage = new CoverageConfig();
}
