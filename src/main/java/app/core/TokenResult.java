/*
 * Holds the token string that a token task completes with.
 */
package app.core;

/** A fetched token. */
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
