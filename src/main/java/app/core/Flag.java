/*
 * Declares no members, so implementing it adds no methods.
 */
package app.core;

public interface Flag {
}
