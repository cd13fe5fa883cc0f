package app.core;

/** Where a token comes from. */
public interface TokenSource {
}
