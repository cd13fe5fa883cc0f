/*
 * Exposes one flags constant that the static block always sets to zero.
 */
package app.core;

public class ConfigDefaults extends ConfigBase {
    public static final int DEFAULT_FLAGS;

    static {
        int def = 0;

        DEFAULT_FLAGS = def;
    }
}
