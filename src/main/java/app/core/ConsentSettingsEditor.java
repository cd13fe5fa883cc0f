/*
 * Forwards each boolean option setter to the ConsentStore held as the base's instance. The base's
 * checkState runs before every write.
 */
package app.core;

public final class ConsentSettingsEditor extends ConsentEditorBase {
   /**
    * Forwards to the store's setOptionTwo; each other setter forwards to the store option of the
    * same name.
    */
   public final void initialize(boolean value) {
      super.checkState();
      ((ConsentStore)super.instance).setOptionTwo(value);
   }

   public final void setOptionFive(boolean value) {
      super.checkState();
      ((ConsentStore)super.instance).setOptionFive(value);
   }

   public final void setOptionFour(boolean value) {
      super.checkState();
      ((ConsentStore)super.instance).setOptionFour(value);
   }

   public final void setOptionOne(boolean value) {
      super.checkState();
      ((ConsentStore)super.instance).setOptionOne(value);
   }

   public final void setOptionSeven(boolean value) {
      super.checkState();
      ((ConsentStore)super.instance).setOptionSeven(value);
   }

   public final void setOptionSix(boolean value) {
      super.checkState();
      ((ConsentStore)super.instance).setOptionSix(value);
   }

   public final void setOptionThree(boolean value) {
      super.checkState();
      ((ConsentStore)super.instance).setOptionThree(value);
   }

   /**
    * The given instance becomes the base's instance, and every setter casts it to ConsentStore, so
    * it must be one.
    */
   public ConsentSettingsEditor(ConsentMessageBase defaultInstance) {
      super(defaultInstance);
   }
}
