package app.core;

/** Where the consent portal located the user: country and region codes (null when unknown); the mask marks the defaults the caller took. */
public final class GeoIpInfo {
    public final String country;
    public final String region;

    public GeoIpInfo(int mask, String country, String region) {
        this.country = country;
        this.region = region;
    }
}
