/*
 * Builds, once at class load, a table from each LifecycleEvent ordinal to a switch case number
 * from 1 to 7. Each assignment sits in its own try, so a constant that throws NoSuchFieldError
 * leaves its slot at 0, as does any ordinal not listed.
 */
package app.core;

public abstract class LifecycleEventMapping {

  // Switch case index for each lifecycle event.
  public static final int[] $SwitchMap$app$core$LifecycleEvent;

  static {
    // Sized by the current values() length, so any ordinal indexes the table safely.
    int[] mapping = new int[LifecycleEvent.values().length];
    try {
      mapping[LifecycleEvent.ON_CREATE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[LifecycleEvent.ON_START.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[LifecycleEvent.ON_RESUME.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[LifecycleEvent.ON_STOP.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[LifecycleEvent.ON_ANY.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$core$LifecycleEvent = mapping;
  }
}
