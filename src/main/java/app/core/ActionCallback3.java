package app.core;

/**
 * Single-method callback that takes no arguments and returns nothing.
 */
public interface ActionCallback3 {
  /**
   * Executes the action.
   */
  void execute();
}
