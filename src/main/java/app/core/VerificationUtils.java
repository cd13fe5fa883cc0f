/*
 * Holds a single shared TaggedLogger constant and nothing else.
 */
package app.core;

public abstract class VerificationUtils {
    public static final TaggedLogger LOGGER = new TaggedLogger("PhoneskyVerificationUtils", 1);
}
