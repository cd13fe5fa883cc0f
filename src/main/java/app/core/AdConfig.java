package app.core;

/**
 * The monetisation config as the main screen holds it: the remote config (ConfigResult, null until
 * one is fetched) and its TV part (breakConfig: the mandatory break's countdown seconds and the
 * like), with the fetch's defaults while there is none (Utils.parseRemoteConfig: 5 s countdown).
 */
public final class AdConfig {
    static final TvSettings DEFAULT_TV = new TvSettings(false, false, "", "", 5, 5, 5);

    public final ConfigResult config;
    public final TvSettings breakConfig;

    public AdConfig() {
        this(null);
    }

    public AdConfig(ConfigResult config) {
        this.config = config;
        this.breakConfig = config != null && config.tv != null ? config.tv : DEFAULT_TV;
    }
}
