/*
 * Declares an empty interface with no methods, used purely as a type.
 */
package app.core;

public interface Marker3 {

}
