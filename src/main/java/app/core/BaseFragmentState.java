/*
 * Abstract subtype of Preconditions that adds no members of its own.
 */
package app.core;

public abstract class BaseFragmentState extends Preconditions {
}
