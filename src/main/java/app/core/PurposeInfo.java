package app.core;

/** A purpose or special purpose of the vendor list: id, name, description and legal text. */
public final class PurposeInfo {
    public final int id;
    public final String name;
    public final String description;
    public final String descriptionLegal;

    public PurposeInfo(int id, String name, String description, String descriptionLegal) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.descriptionLegal = descriptionLegal;
    }
}
