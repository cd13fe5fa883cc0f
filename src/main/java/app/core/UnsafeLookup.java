/*
 * Finds the sun.misc.Unsafe instance as a PrivilegedExceptionAction by scanning Unsafe's declared
 * fields, making each one accessible and reading it statically until one holds an Unsafe. The type
 * field picks the behavior. Type 0 throws NoSuchFieldError when no field matches, and type 4
 * defers to ProcessHelper.getUnsafe. Types 1, 2, 3 and any other value run the same scan and
 * return null when nothing matches.
 */
package app.core;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookup implements PrivilegedExceptionAction {
   /**
    * Fixed at construction; only 0 and 4 behave differently from the rest.
    */
   public final int type;

   public UnsafeLookup(int type) {
      this.type = type;
   }

   @Override
   public final Object run() throws IllegalAccessException {
      int type = this.type;
      // Loop index and result shared by whichever branch runs.
      int index = 0;
      Unsafe unsafe = null;
      switch (type) {
         case 0: {
            Field[] fields = Unsafe.class.getDeclaredFields();
            int length = fields.length;
            for (; index < length; index++) {
               Field field = fields[index];
               // setAccessible can throw a SecurityException or InaccessibleObjectException, and
               // neither is caught here.
               field.setAccessible(true);
               // A null target reads the field as static; on an instance field this throws
               // NullPointerException.
               Object value = field.get((Object)null);
               if (Unsafe.class.isInstance(value)) {
                  return (Unsafe)Unsafe.class.cast(value);
               }
            }

            // Only variant 0 treats a missing instance as an error; the other scanning branches
            // return null.
            throw new NoSuchFieldError("the Unsafe");
         }
         case 1: {
            Field[] fields = Unsafe.class.getDeclaredFields();
            int length = fields.length;
            for (; index < length; index++) {
               Field field = fields[index];
               field.setAccessible(true);
               Object value = field.get((Object)null);
               if (Unsafe.class.isInstance(value)) {
                  unsafe = (Unsafe)Unsafe.class.cast(value);
                  // break stops at the first field that holds an Unsafe, so later fields are never
                  // read.
                  break;
               }
            }

            return unsafe;
         }
         case 2: {
            Field[] fields = Unsafe.class.getDeclaredFields();
            int length = fields.length;
            for (; index < length; index++) {
               Field field = fields[index];
               field.setAccessible(true);
               Object value = field.get((Object)null);
               if (Unsafe.class.isInstance(value)) {
                  unsafe = (Unsafe)Unsafe.class.cast(value);
                  break;
               }
            }

            return unsafe;
         }
         case 3: {
            Field[] fields = Unsafe.class.getDeclaredFields();
            int length = fields.length;
            for (; index < length; index++) {
               Field field = fields[index];
               field.setAccessible(true);
               Object value = field.get((Object)null);
               if (Unsafe.class.isInstance(value)) {
                  unsafe = (Unsafe)Unsafe.class.cast(value);
                  break;
               }
            }

            return unsafe;
         }
         case 4:
            return ProcessHelper.getUnsafe();
         default: {
            Field[] fields = Unsafe.class.getDeclaredFields();
            int length = fields.length;
            for (; index < length; index++) {
               Field field = fields[index];
               field.setAccessible(true);
               Object value = field.get((Object)null);
               if (Unsafe.class.isInstance(value)) {
                  unsafe = (Unsafe)Unsafe.class.cast(value);
                  break;
               }
            }

            return unsafe;
         }
      }
   }
}
