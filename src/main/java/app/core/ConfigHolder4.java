/*
 * Holds one shared default ValueProvider built from ConfigDefaults.INSTANCE with argument 0.
 */
package app.core;

public abstract class ConfigHolder4 {
    public static final ValueProvider DEFAULT_CONFIG = new ValueProvider(0, ConfigDefaults.INSTANCE);
}
