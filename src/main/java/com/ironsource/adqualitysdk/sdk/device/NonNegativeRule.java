package com.ironsource.adqualitysdk.sdk.device;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NonNegativeRule extends ComparisonRule {
    public NonNegativeRule(Operand operand, Operand lineup)
    {
        super(operand, lineup);
    }

    @Override
    public final boolean accept(int value) {
        return value >= 0;
    }

    @Override
    public final String getLabel() {
        return StringFog.decrypt("", "");
    }
}
