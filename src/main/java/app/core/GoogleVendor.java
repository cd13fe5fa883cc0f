package app.core;

/** One vendor of Google's additional-consent list. */
public final class GoogleVendor {
    public final int id;
    public final String name;

    public GoogleVendor(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
