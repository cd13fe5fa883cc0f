/*
 * Wraps one positive float ratio, rejecting zero, negatives and NaN when built, and copies it into
 * an AspectRatioProps, either a new one or an existing node; equality and hashing depend only on
 * that ratio.
 */
package app.core;

final class AspectRatio extends AspectRatioBase {
   public final float aspectRatio;

   public AspectRatio(float aspectRatio) {
      this.aspectRatio = aspectRatio;
      // NaN fails this check as well
      if (!(aspectRatio > 0.0F)) {
         Preconditions2.throwIllegalArgument("aspectRatio " + aspectRatio + " must be > 0");
      }
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         AspectRatio otherRatio;
         if (other instanceof AspectRatio) {
            otherRatio = (AspectRatio)other;
         } else {
            otherRatio = null;
         }

         // Plain float == is enough because the constructor already rules out NaN and zero, the
         // two values where == and Float.equals disagree.
         if (otherRatio != null && this.aspectRatio == otherRatio.aspectRatio) {
            return true;
         }

         return false;
      }
   }

   public final Props createProperties() {
      AspectRatioProps props = new AspectRatioProps();
      props.aspectRatio = this.aspectRatio;
      return props;
   }

   public final void applyProperties(Props node) {
      ((AspectRatioProps)node).aspectRatio = this.aspectRatio;
   }

   public final int hashCode() {
      // Equal ratios always hash alike, since two positive non-NaN floats that compare == share
      // the same bits.
      return Boolean.hashCode(false) + Float.hashCode(this.aspectRatio) * 31;
   }
}
