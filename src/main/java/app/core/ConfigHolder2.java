/*
 * Creates the DEFAULT_CONFIG key at class load and runs one further factory call.
 */
package app.core;

public abstract class ConfigHolder2 {

  public static final LocalKey DEFAULT_CONFIG;
  static {
          DEFAULT_CONFIG = new LocalKey(1, new ProviderFactory2(11));
          LocalFactory.create(new ProviderFactory2(16));
    }

}
