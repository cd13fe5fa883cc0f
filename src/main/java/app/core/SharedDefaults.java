/*
 * Exposes one DefaultsHolder shared by every implementer, created once when the interface
 * initialises.
 */
package app.core;

public interface SharedDefaults {
    DefaultsHolder DEFAULTS = new DefaultsHolder();
}
