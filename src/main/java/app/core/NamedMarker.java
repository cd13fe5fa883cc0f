package app.core;

/** A named marker object (kotlinx.coroutines' internal Symbol), e.g. NULL or NO_VALUE; kind is kept as given. */
public final class NamedMarker {
    public final String symbol;
    public final int kind;

    public NamedMarker(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
