/*
 * Holds one shared Schema built from string and message field types and WatchHistoryMessage's
 * default instance.
 */
package app.core;

public abstract class FieldSchemas {
    public static final Schema defaultSchema = new Schema(FieldType.STRING, FieldType.MESSAGE, WatchHistoryMessage.getDefaultInstance());
}
