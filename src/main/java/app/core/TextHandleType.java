/*
 * Three text handle kinds: a cursor and both selection ends.
 */
package app.core;

public enum TextHandleType {
    Cursor,
    SelectionStart,
    SelectionEnd
}
