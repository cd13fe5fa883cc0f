package app.core;

/** A library name and version, as listed (name/version) in the user-agent string of the component hub. */
public class ServiceInterface {
    public final String name;
    public final String version;

    public ServiceInterface(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
