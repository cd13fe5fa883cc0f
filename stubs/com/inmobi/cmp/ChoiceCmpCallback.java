// Stands in for the InMobi CMP SDK's callback interface com.inmobi.cmp.ChoiceCmpCallback (only the members the built files call).
package com.inmobi.cmp;

import com.inmobi.cmp.model.ChoiceError;

/** The app's listener for consent SDK events. */
public interface ChoiceCmpCallback {
    void onCmpError(ChoiceError error);
}
