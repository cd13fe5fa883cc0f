package app.core;

/** A named setting (a Phenotype-style flag): its value comes from the source, else the default. */
public abstract class CacheEntry {
    public final String name;
    public final Provider source;
    public final Object defaultValue;

    protected CacheEntry(String name, Provider source, Object defaultValue) {
        this.name = name;
        this.source = source;
        this.defaultValue = defaultValue;
    }

    /** The value the source gives for name (the source gives a Map of overrides), else the default. */
    public Object get() {
        Object overrides = source == null ? null : source.get();
        if (overrides instanceof java.util.Map) {
            Object value = ((java.util.Map) overrides).get(name);
            if (value != null) {
                return convert(value);
            }
        }
        return defaultValue;
    }

    /** The typed value of an override. */
    protected abstract Object convert(Object value);
}
