// Stands in for the InMobi CMP SDK's com.inmobi.cmp.model.PingReturn, which the registry does not serve.
package com.inmobi.cmp.model;

/** The CMP's ping answer: whether it has loaded and which regulations apply (null when unknown). */
public final class PingReturn {
    private final boolean cmpLoaded;
    private final Boolean gdprApplies;
    private final Boolean usRegulationApplies;

    public PingReturn(boolean cmpLoaded, Boolean gdprApplies, Boolean usRegulationApplies) {
        this.cmpLoaded = cmpLoaded;
        this.gdprApplies = gdprApplies;
        this.usRegulationApplies = usRegulationApplies;
    }

    public boolean getCmpLoaded() {
        return cmpLoaded;
    }

    public Boolean getGdprApplies() {
        return gdprApplies;
    }

    public Boolean getUsRegulationApplies() {
        return usRegulationApplies;
    }
}
