/*
 * Holds one shared DefaultValue instance, created when the class first loads.
 */
package app.core;

public abstract class DefaultHolder {
    public static final DefaultValue DEFAULT = new DefaultValue();
}
