package app.core;

/** A feature or special feature of the vendor list: id, name, description and legal text. */
public final class FeatureInfo {
    public final int id;
    public final String name;
    public final String description;
    public final String descriptionLegal;

    public FeatureInfo(int id, String name, String description, String descriptionLegal) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.descriptionLegal = descriptionLegal;
    }
}
