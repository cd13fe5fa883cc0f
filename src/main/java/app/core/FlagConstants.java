/*
 * Defines NO_FLAGS as 0; class loading also touches BuildInfo and FlagConfig.
 */
package app.core;

public abstract class FlagConstants {
  public static final int NO_FLAGS;
  static {
      NO_FLAGS = 0;
    int version = BuildInfo.VERSION;
    new FlagConfig();
  }

}
