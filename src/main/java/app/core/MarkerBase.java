/*
 * An abstract class with no members that other classes may extend.
 */
package app.core;

public abstract class MarkerBase {
}
