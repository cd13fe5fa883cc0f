package app.core;

/** Makes settings entries that read their overrides from provider (a Provider). */
public final class ProviderHolder {
    public Object provider;

    public ProviderHolder(Object provider) {
        this.provider = provider;
    }

    public BooleanEntry createBooleanEntry(String name, boolean defaultValue) {
        return new BooleanEntry(name, (Provider) provider, defaultValue);
    }
}
