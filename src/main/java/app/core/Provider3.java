/*
 * Supplies an Object on demand through a single get method.
 */
package app.core;

public interface Provider3 {
    Object get();
}
