package app.core;

/**
 * One update from the update feed. Its users read the version, name and size under two names each
 * (versionCode/version, versionName/name, sizeBytes/size); both hold the same value.
 */
public final class UpdateInfo {
    public final long versionCode;
    public final long version;
    public final String versionName;
    public final String name;
    public final String channel;
    public final String url;
    public final String sha256;
    public final long sizeBytes;
    public final long size;
    public final String releaseNotes;

    public UpdateInfo(long versionCode, String versionName, String channel, String url, String sha256, long sizeBytes,
            String releaseNotes) {
        this.versionCode = versionCode;
        this.version = versionCode;
        this.versionName = versionName;
        this.name = versionName;
        this.channel = channel;
        this.url = url;
        this.sha256 = sha256;
        this.sizeBytes = sizeBytes;
        this.size = sizeBytes;
        this.releaseNotes = releaseNotes;
    }
}
