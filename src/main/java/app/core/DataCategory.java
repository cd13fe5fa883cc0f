package app.core;

/** A data category of the vendor list. */
public final class DataCategory {
    public final int id;
    public final String name;

    public DataCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
