/*
 * Exposes two constant arrays of attribute ids, with two and seven entries; final fixes only the
 * array references, so the entries stay writable.
 */
package app.core;

// Styleable attribute id arrays.
public abstract class ThemeAttributes {
    public static final int[] attrIds = {
            2130969119,
            2130969500};

    public static final int[] attrIdsExtended = {
            16842931,
            2130969129,
            2130969130,
            2130969131,
            2130969180,
            2130969190,
            2130969191
    };
}
