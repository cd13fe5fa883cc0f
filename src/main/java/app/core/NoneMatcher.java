/*
 * A character predicate that rejects every character; toString returns its description, which for
 * the shared NONE instance is CharMatcher.none().
 */
package app.core;

public final class NoneMatcher extends CharPredicate {
    public static final NoneMatcher NONE = new NoneMatcher("CharMatcher.none()");
    public final String description;

    public NoneMatcher(String description) {
        this.description = description;
    }

    @Override
    public final boolean test(char character) {
        return false;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
