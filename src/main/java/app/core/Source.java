package app.core;

/** A channel source with its country code. */
public final class Source {
    public final String country;

    public Source(String country) {
        this.country = country;
    }
}
