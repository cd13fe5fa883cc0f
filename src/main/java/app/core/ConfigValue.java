package app.core;

/** A configuration that carries one value. */
public final class ConfigValue implements Config {
    public final Object value;

    public ConfigValue(Object value) {
        this.value = value;
    }
}
