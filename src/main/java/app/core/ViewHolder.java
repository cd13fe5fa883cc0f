/*
 * Declares no members of its own; everything comes from TableReader.
 */
package app.core;

public final class ViewHolder extends TableReader {
}
