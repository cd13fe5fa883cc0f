/*
 * Declares no members of its own, so it only provides an abstract subtype of Preconditions.
 */
package app.core;

public abstract class BaseConfig extends Preconditions {
}
