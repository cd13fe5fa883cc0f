package app.core;

/** A token's label and value; empty strings where a lookup failed. */
public final class TokenPair {
    public final String label;
    public final String value;

    public TokenPair(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TokenPair && label.equals(((TokenPair) other).label) && value.equals(((TokenPair) other).value);
    }

    @Override
    public int hashCode() {
        return label.hashCode() * 31 + value.hashCode();
    }
}
