package app.core;

/** How a file-backed store reads and writes its data (DataStore's Serializer). */
public interface StoreFormat {
}
