// Stands in for the InMobi CMP SDK's com.inmobi.cmp.model.DisplayInfo, which the registry does not serve.
package com.inmobi.cmp.model;

import com.inmobi.cmp.core.cmpapi.status.DisplayStatus;

/** A change of the consent UI's display status. */
public final class DisplayInfo {
    private final DisplayStatus displayStatus;

    public DisplayInfo(DisplayStatus displayStatus) {
        this.displayStatus = displayStatus;
    }

    public DisplayStatus getDisplayStatus() {
        return displayStatus;
    }
}
