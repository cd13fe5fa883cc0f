/*
 * Sets insets of a given type on the wrapped builder after converting both the type and the insets
 * to their platform forms.
 */
package app.core;

public class InsetsAdapter extends InsetsBuilderBase {
   @Override
   public void setInsets(int type, Insets2 insets) {
      this.builder.setInsets(InsetsTypes.toPlatformType(type), insets.toPlatformInsets());
   }

   public InsetsAdapter(WindowInsetsWrapper insets) {
      super(insets);
   }

   public InsetsAdapter() {
   }
}
