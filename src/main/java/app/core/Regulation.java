package app.core;

/** The privacy regulation a consent record is sent under; value is its wire name. */
public enum Regulation {
    GDPR("GDPR"),
    MSPA("MSPA");

    public final String value;

    Regulation(String value) {
        this.value = value;
    }
}
