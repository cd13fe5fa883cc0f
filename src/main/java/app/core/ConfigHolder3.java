/*
 * Immutable holder for one ConfigSource passed in at construction.
 */
package app.core;

public final class ConfigHolder3 {
   public final ConfigSource getBaseToken;

   public ConfigHolder3(ConfigSource source) {
      this.getBaseToken = source;
   }
}
