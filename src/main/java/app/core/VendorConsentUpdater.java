/*
 * Sets or unsets one index of an InMobi CMP Vector from a numeric id and a Boolean, in one of
 * three variants chosen by getSize. Variant 0 writes only when contains(index) is false. Variant 1
 * always writes. Any other variant writes only when the vector's map already has the index as a
 * key.
 */
package app.core;

import com.inmobi.cmp.core.model.Vector;

import kotlin.jvm.functions.Function2;

public final class VendorConsentUpdater extends FunctionBase implements Function2 {
   public final int getSize;
   public final Vector set;

   public VendorConsentUpdater(int variant, Vector vector) {
      super(2);
      this.getSize = variant;
      this.set = vector;
   }

   @Override
   public final Object invoke(Object id, Object enabled) {
      int variant = this.getSize;
      Unit result = Unit.INSTANCE;
      Vector vector = this.set;
      switch (variant) {
         case 0: {
            int index = ((Number)id).intValue();
            boolean value = (Boolean)enabled;
            // For example, with index 5 absent, true sets it and false unsets it; if contains(5)
            // is already true, the call changes nothing.
            if (!vector.contains(index)) {
               if (value) {
                  vector.set(index);
               } else {
                  vector.unset(index);
               }
            }

            return result;
         }
         case 1: {
            int index = ((Number)id).intValue();
            if ((Boolean)enabled) {
               vector.set(index);
            } else {
               vector.unset(index);
            }

            return result;
         }
         default: {
            int index = ((Number)id).intValue();
            boolean value = (Boolean)enabled;
            if (vector.getMap().containsKey(index)) {
               if (value) {
                  vector.set(index);
               } else {
                  vector.unset(index);
               }
            }

            return result;
         }
      }
   }
}
