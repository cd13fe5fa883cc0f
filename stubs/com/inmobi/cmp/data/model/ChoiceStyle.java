// Stands in for the InMobi CMP SDK's style model com.inmobi.cmp.data.model.ChoiceStyle (only the members the built files call).
package com.inmobi.cmp.data.model;

/** The app's styling of the consent screens. */
public class ChoiceStyle {
    /** Font resource ids for bold and regular text (null: the default font). */
    public Integer boldFont;
    public Integer regularFont;

    public Integer getBoldFont() {
        return boldFont;
    }

    public Integer getRegularFont() {
        return regularFont;
    }
}
