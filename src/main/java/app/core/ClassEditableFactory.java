package app.core;

import android.text.Editable;

/**
 * Builds Editable objects through a reflective wrapper when editableClass has been set, and
 * otherwise uses the platform's default factory.
 */
public final class ClassEditableFactory extends Editable.Factory {
  public static final Object LOCK = new Object();
  public static volatile ClassEditableFactory instance;
  public static Class<?> editableClass;

  @Override public final Editable newEditable(CharSequence source) {
    // The static is read once into a local, so the null check and the use see the same class.
    Class<?> editableClass = ClassEditableFactory.editableClass;
    if (editableClass != null) {
      return new ReflectiveEditable(editableClass, source);
    }
    return super.newEditable(source);
  }

}
