/*
 * A Predicate whose rule is chosen by kind. Kinds 0 to 20 form seven repeating groups of three:
 * kind % 3 == 0 accepts an Integer from 0 to 2, kind % 3 == 1 an Integer from 1 to 2, and kind % 3
 * == 2 a List whose every element is from 0 to 2. Kinds 21, 22 and any other value accept only the
 * characters 'Y', 'N' or '-'.
 */
package app.core;

import java.util.List;
import java.util.function.Predicate;

public final class ValueValidator implements Predicate {

   /**
    * Negative kinds and kinds above 22 fall to the default character check.
    */
   public final int kind;

   public ValueValidator(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean test(Object value) {
      int kind = this.kind;
      // result starts true and is only cleared by a failing check, so each case returns true
      // unless its bound test fails.
      boolean result = true;
      switch(kind) {
      case 0:
         // Bounds are inclusive: for kind 0, 2 passes and 3 fails; a null value throws
         // NullPointerException on unboxing, and a value of the wrong type throws
         // ClassCastException.
         if ((Integer)value < 0 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 1:
         // Zero is rejected here: kind 1 with value 0 gives false, value 1 or 2 gives true.
         if ((Integer)value < 1 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 2:
         // Scanning stops at the first out-of-range element and an empty list passes; for [0, 3,
         // 1] the loop reaches 3 and returns false without reading 1. A null element throws on
         // unboxing.
         for (Integer item : (List<Integer>)value) {
            int intValue = item;
            if (intValue < 0 || intValue > 2) {
               result = false;
               break;
            }
         }

         return result;
      case 3:
         if ((Integer)value < 0 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 4:
         if ((Integer)value < 1 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 5:
         for (Integer item : (List<Integer>)value) {
            int intValue = item;
            if (intValue < 0 || intValue > 2) {
               result = false;
               break;
            }
         }

         return result;
      case 6:
         if ((Integer)value < 0 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 7:
         if ((Integer)value < 1 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 8:
         for (Integer item : (List<Integer>)value) {
            int intValue = item;
            if (intValue < 0 || intValue > 2) {
               result = false;
               break;
            }
         }

         return result;
      case 9:
         if ((Integer)value < 0 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 10:
         if ((Integer)value < 1 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 11:
         for (Integer item : (List<Integer>)value) {
            int intValue = item;
            if (intValue < 0 || intValue > 2) {
               result = false;
               break;
            }
         }

         return result;
      case 12:
         if ((Integer)value < 0 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 13:
         if ((Integer)value < 1 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 14:
         for (Integer item : (List<Integer>)value) {
            int intValue = item;
            if (intValue < 0 || intValue > 2) {
               result = false;
               break;
            }
         }

         return result;
      case 15:
         if ((Integer)value < 0 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 16:
         if ((Integer)value < 1 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 17:
         for (Integer item : (List<Integer>)value) {
            int intValue = item;
            if (intValue < 0 || intValue > 2) {
               result = false;
               break;
            }
         }

         return result;
      case 18:
         if ((Integer)value < 0 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 19:
         if ((Integer)value < 1 || (Integer)value > 2) {
            result = false;
         }

         return result;
      case 20:
         for (Integer item : (List<Integer>)value) {
            int intValue = item;
            if (intValue < 0 || intValue > 2) {
               result = false;
               break;
            }
         }

         return result;
      case 21:
         // Comparison is exact, so lowercase 'y' or 'n' returns false.
         if ((Character)value != 'Y' && (Character)value != 'N' && (Character)value != '-') {
            result = false;
         }

         return result;
      case 22:
         if ((Character)value != 'Y' && (Character)value != 'N' && (Character)value != '-') {
            result = false;
         }

         return result;
      default:
         if ((Character)value != 'Y' && (Character)value != 'N' && (Character)value != '-') {
            result = false;
         }

         return result;
      }
   }
}
