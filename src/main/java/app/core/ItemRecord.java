package app.core;

/** A remembered record met while walking slots; collected once per walk. */
public interface ItemRecord {
}
