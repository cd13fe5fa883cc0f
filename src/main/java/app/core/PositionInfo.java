/*
 * Pairs an int state with a microsecond position. isValid accepts only states 0, 1 and 2, so UNSET
 * is never valid.
 */
package app.core;

public final class PositionInfo {
    public static final PositionInfo UNSET = new PositionInfo(Integer.MIN_VALUE, 0L);
    public static final PositionInfo START;
    public final int state;
    public final long positionUs;

    static {
        new PositionInfo(0, 0L);
        START = new PositionInfo(1, 0L);
    }

    public PositionInfo(int state, long j) {
        // Long.MIN_VALUE + 1 is the only negative position accepted; any other negative value
        // fails checkArgument.
        Checks.checkArgument(j == -9223372036854775807L || j >= 0L);
        this.state = state;
        this.positionUs = j;
    }

    public final boolean isValid() {
        int i = this.state;
        return i == 0 || i == 1 || i == 2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PositionInfo.class != obj.getClass()) {
            return false;
        }
        PositionInfo positionInfo = (PositionInfo) obj;
        return this.state == positionInfo.state && this.positionUs == positionInfo.positionUs;
    }

    public final int hashCode() {
        // Example for START: ((527+1)*31+1)*31 = 507439. positionUs is cut to its low 32 bits.
        return ((527 + this.state) * 31 + 1) * 31 + (int) this.positionUs;
    }
}
