// Stands in for the InMobi CMP SDK's callback interface com.inmobi.cmp.ChoiceCmpCallback (only the members the built files call).
package com.inmobi.cmp;

import com.inmobi.cmp.core.model.gbc.GoogleBasicConsents;
import com.inmobi.cmp.model.ChoiceError;
import com.inmobi.cmp.model.DisplayInfo;
import com.inmobi.cmp.model.PingReturn;

/** The app's listener for consent SDK events: load, consent UI status, the user's Google basic consents, errors. */
public interface ChoiceCmpCallback {
    void onCmpError(ChoiceError error);

    /** The SDK has loaded its configuration; the ping tells which regulations apply. */
    void onCmpLoaded(PingReturn info);

    /** The consent UI was shown, dismissed, or is not needed (hidden/disabled). */
    void onCmpUIStatusChanged(DisplayInfo info);

    /** The user's choice, as Google consent mode values. */
    void onGoogleBasicConsentChange(GoogleBasicConsents consents);
}
