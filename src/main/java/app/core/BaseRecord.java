/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.core;

public abstract class BaseRecord {}
