/*
 * Contract for objects that report an integer type code.
 */
package app.core;

public interface Typed {

    int getType();
}
