/*
 * Two shared StaticLocal instances, each created once at class load from a different factory.
 */
package app.core;

public abstract class StaticDefaults {
    public static final StaticLocal defaultPolicy = new StaticLocal(0, new ProviderFactory2(8));
    public static final StaticLocal fallbackPolicy = new StaticLocal(0, FallbackFactory.DEFAULT);
}
