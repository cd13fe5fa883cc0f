/*
 * NullPointerException subtype with no added members, so callers can catch this case separately.
 */
package app.core;

public final class NullValueException extends NullPointerException {
}
