/*
 * Holds fixed integer attribute-id arrays as public static fields, filled once by the static
 * initializer when the class is first used. Nothing in the class reads them; they exist only to be
 * passed elsewhere.
 */
package app.core;

/**
 * Abstract and without instance members, so it is reached only through its static fields.
 */
public abstract class ThemeAttrIds {
    public static final int[] attrsPrimary;
    public static final int[] attrsPair;
    public static final int[] attrsSingle;
    public static final int[] attrsLegacy;
    public static final int[] attrsSupport;
    public static final int[] attrsNavigation;
    public static final int[] attrsNavigationAlt;
    public static final int[] attrsFooter;
    public static final int[] attrsCheckable;
    public static final int[] attrsCheckableAlt;
    public static final int[] attrsFlag;
    public static final int[] attrsExtended;
    public static final int[] attrsSpinner;

    static {
        attrsPrimary = new int[]{16843840, 2130968664, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
                2130968683, 2130968684, 2130968685, 2130969032, 2130969428, 2130969431};
        attrsPair = new int[]{2130968675, 2130968676};
        attrsSingle = new int[]{2130968675};
        attrsLegacy = new int[]{16843296};
        attrsSupport = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665,
                2130968861, 2130968937, 2130969057, 2130969059, 2130969060, 2130969061, 2130969064, 2130969065, 2130969399,
                2130969428, 2130969431, 2130969504, 2130969505};
        attrsNavigation = new int[]{2130968721, 2130969673};
        attrsNavigationAlt = new int[]{2130968721, 2130969673};
        attrsFooter = new int[]{2130969428, 2130969431};
        attrsCheckable = new int[]{16843958, 16844159, 2130969200};
        attrsCheckableAlt = new int[]{16842804, 16844159, 2130969200};
        attrsFlag = new int[]{2130968682};
        attrsExtended = new int[]{2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968862, 2130968863,
                2130968864, 2130968865, 2130968866};
        attrsSpinner = new int[]{16842804, 2130968952, 2130968953};
    }
}
