/*
 * Immutable value that groups five BorderShape instances, one for each button state: normal,
 * focused, pressed, disabled, and focused while disabled. Equality covers all five, and the hash
 * and string forms are built from the same five fields.
 */
package app.core;

public final class ButtonShape {
   public final BorderShape disabledShape;
   public final BorderShape focusedDisabledShape;
   public final BorderShape focusedShape;
   public final BorderShape pressedShape;
   public final BorderShape shape;

   /**
    * The parameter order differs from the field declaration order; callers must pass normal,
    * focused, pressed, disabled, focused-disabled.
    */
   public ButtonShape(BorderShape shape, BorderShape focusedShape, BorderShape pressedShape, BorderShape disabledShape, BorderShape focusedDisabledShape) {
      this.shape = shape;
      this.focusedShape = focusedShape;
      this.pressedShape = pressedShape;
      this.disabledShape = disabledShape;
      this.focusedDisabledShape = focusedDisabledShape;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ButtonShape.class == other.getClass()) {
         ButtonShape that = (ButtonShape)other;
         // Fields are compared in constructor order, and the method returns false at the first
         // pair that differs.
         if (!ObjectUtils.areEqual(this.shape, that.shape)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.focusedShape, that.focusedShape)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.pressedShape, that.pressedShape)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.disabledShape, that.disabledShape)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.focusedDisabledShape, that.focusedDisabledShape)) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the standard 31-multiplier fold. If every field hash were 1, the result would be
      // 31⁴+31³+31²+31+1 = 954305. A null field makes this throw NullPointerException.
      return (((this.shape.hashCode() * 31 + this.focusedShape.hashCode()) * 31 + this.pressedShape.hashCode()) * 31 + this.disabledShape.hashCode()) * 31 + this.focusedDisabledShape.hashCode();
   }

   @Override
   public final String toString() {
      // Prints every field in constructor order inside ButtonShape(...).
      return "ButtonShape(shape=" + this.shape + ", focusedShape=" + this.focusedShape + ", pressedShape=" + this.pressedShape + ", disabledShape=" + this.disabledShape
              + ", focusedDisabledShape=" + this.focusedDisabledShape + ")";
   }
}
