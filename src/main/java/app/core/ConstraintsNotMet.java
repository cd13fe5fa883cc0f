/*
 * Result value carrying an integer reason; two instances are equal exactly when their reasons
 * match, and hashCode and toString derive from that reason alone.
 */
package app.core;

public final class ConstraintsNotMet extends ConstraintResult {
    public final int reason;

    public ConstraintsNotMet(final int reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof ConstraintsNotMet && this.reason == ((ConstraintsNotMet)o).reason);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public String toString() {
        return KeyBuilder.appendClosing(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
