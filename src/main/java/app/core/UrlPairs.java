package app.core;

/** Joins a URL-encoded name, "=" and value; the same concatenation as {@link TextConcat}. */
public final class UrlPairs extends TextConcat {
    private UrlPairs() {
    }
}
