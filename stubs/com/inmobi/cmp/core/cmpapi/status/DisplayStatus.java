// Stands in for the InMobi CMP SDK's com.inmobi.cmp.core.cmpapi.status.DisplayStatus, which the registry does not serve.
package com.inmobi.cmp.core.cmpapi.status;

/** Whether the consent UI is shown. */
public enum DisplayStatus {
    VISIBLE,
    DISMISSED,
    HIDDEN,
    DISABLED
}
