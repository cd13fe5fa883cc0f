package com.ironsource.adqualitysdk.sdk.device;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PositiveRule extends ComparisonRule {

    public PositiveRule(Operand operand, Operand lineup)
    {
        super(operand, lineup);
    }

    @Override
    public final boolean accept(int value) {
        return value > 0;
    }

    @Override
    public final String getLabel() {
        return StringFog.decrypt("", "");
    }
}
