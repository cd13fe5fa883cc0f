package app.core;

/** An SDK named in the storage disclosures, with what it is used for. */
public final class SdkInfo {
    public final String name;
    public final String use;

    public SdkInfo(String name, String use) {
        this.name = name;
        this.use = use;
    }
}
