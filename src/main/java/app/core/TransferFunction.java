/*
 * Maps a double through one of several piecewise curves chosen by kind, using coefficients a to g
 * from TransferParams. Kinds 0, 1, 4 and 5 are computed in TransferFunctions. The rest are
 * computed inline: 2 and 3 are power curves with a linear segment near zero, and 6 and the default
 * are their inverses.
 */
package app.core;

public final class TransferFunction implements DoubleMapper {
    public final int kind;
    public final TransferParams params;

    public TransferFunction(TransferParams transferParams, int i) {
        this.kind = i;
        this.params = transferParams;
    }

    @Override
    public final double transform(double d) {
        TransferParams transferParams = this.params;
        double d2 = transferParams.d;
        // The linear segment d * x is computed up front but is used only by kinds 2 and 3.
        double d3 = d * d2;
        double d4 = transferParams.e;
        switch (this.kind) {
            case 0:
                return TransferFunctions.evalCurve0(transferParams, d);
            case 1:
                return TransferFunctions.evalCurve1(transferParams, d);
            case 2:
                double d5 = transferParams.b;
                double d6 = transferParams.c;
                double d7 = transferParams.a;
                // Kind 2 takes the power branch at or above the breakpoint e. For example, with
                // a=2, b=1, c=0, d=0.5 and e=0.1, an input of 0.5 gives 0.25, and an input of 0.05
                // gives 0.025.
                if (d >= d4) {
                    return Math.pow((d6) + (d * d5), d7);
                }
                return d3;
            case 3:
                double d8 = transferParams.b;
                double d9 = transferParams.c;
                double d10 = transferParams.a;
                double d11 = transferParams.f;
                // Kind 3 is kind 2 with offset f added to the power branch and offset g added to
                // the linear branch.
                if (d >= d4) {
                    return Math.pow((d9) + (d * d8), d10) + (d11);
                }
                return transferParams.g + d3;
            case 4:
                return TransferFunctions.evalCurve4(transferParams, d);
            case 5:
                return TransferFunctions.evalCurve5(transferParams, d);
            case 6:
                double d12 = transferParams.b;
                double d13 = transferParams.c;
                double d14 = 1.0d / transferParams.a;
                // The breakpoint is moved through the linear segment to e * d. With the same
                // parameters, 0.25 (at least 0.05) gives sqrt(0.25) = 0.5 and 0.025 gives 0.05,
                // recovering the kind 2 inputs.
                if (d >= d4 * d2) {
                    return (Math.pow(d, d14) - d13) / d12;
                }
                return d / d2;
            default:
                double d15 = transferParams.b;
                double d16 = transferParams.c;
                double d17 = transferParams.a;
                double d18 = transferParams.f;
                double d19 = 1.0d / d17;
                // The default kind inverts kind 3 by removing the offsets f and g before undoing
                // the power and linear parts.
                if (d >= d4 * d2) {
                    return (Math.pow((d) - (d18), d19) - d16) / d15;
                }
                return ((d) - (transferParams.g)) / d2;
        }
    }
}
