/*
 * Declares typed reads and writes through a held sun.misc.Unsafe, both on fields of objects at an
 * offset and at raw memory addresses, with plain, volatile, acquire and release forms left to
 * subclasses. The only concrete logic, isSupported, checks by reflection that the Unsafe instance
 * exposes a fixed set of core methods.
 */
package app.core;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {

   /**
    * Selects which helper logs a failed check in isSupported: 0 uses UnsafeSupport, any other
    * value UnsafeSupportCompat.
    */
   public final int type;
   /**
    * May be null, in which case isSupported reports false.
    */
   public final Unsafe unsafe;

   public MemoryAccessor(Unsafe unsafe, int type) {
      this.type = type;
      this.unsafe = unsafe;
   }

   /**
    * Copies length bytes between raw memory and a byte array, starting at the given array index;
    * the two copy methods take their arguments in opposite order.
    */
   public abstract void copyMemoryToArray(long address, byte[] target, long targetIndex, long length);

   public abstract void copyArrayToMemory(byte[] source, long sourceIndex, long address, long length);

   /**
    * Object-based getters take (offset, target) while the put methods take (target, offset,
    * value); keep that order when adding members.
    */
   public abstract boolean getBoolean(long offset, Object target);

   /**
    * The At forms address raw memory directly and take no target object.
    */
   public abstract byte getByteAt(long address);

   public abstract byte getByte(long offset, Object target);

   public abstract double getDouble(long offset, Object target);

   public abstract float getFloat(long offset, Object target);

   public abstract long getLongAt(long address);

   public abstract void putBoolean(Object target, long offset, boolean value);

   public abstract void putByteAt(long address, byte value);

   public abstract void putByte(Object target, long offset, byte value);

   public abstract void putDouble(Object target, long offset, double value);

   public abstract void putFloat(Object target, long offset, float value);

   /**
    * Returns true only when unsafe is non-null and its runtime class exposes all nine listed
    * methods with those exact parameter types; getMethod throws on the first missing one, which is
    * logged and turns the answer into false.
    */
   public boolean isSupported() {
      int type = this.type;
      Class intType;
      Class longType;
      Unsafe unsafe;
      // Both branches run the same checks and differ only in the logging helper.
      if (type != 0) {
         intType = int.class;
         longType = long.class;
         unsafe = this.unsafe;
         if (unsafe != null) {
            try {
               Class unsafeClass = unsafe.getClass();
               unsafeClass.getMethod("objectFieldOffset", Field.class);
               unsafeClass.getMethod("arrayBaseOffset", Class.class);
               unsafeClass.getMethod("arrayIndexScale", Class.class);
               unsafeClass.getMethod("getInt", Object.class, longType);
               unsafeClass.getMethod("putInt", Object.class, longType, intType);
               unsafeClass.getMethod("getLong", Object.class, longType);
               unsafeClass.getMethod("putLong", Object.class, longType, longType);
               unsafeClass.getMethod("getObject", Object.class, longType);
               unsafeClass.getMethod("putObject", Object.class, longType, Object.class);
               return true;
            } catch (Throwable e) {
               UnsafeSupportCompat.logMissingMethod(e);
            }
         }

         return false;
      } else {
         intType = int.class;
         longType = long.class;
         unsafe = this.unsafe;
         if (unsafe != null) {
            try {
               Class unsafeClass = unsafe.getClass();
               unsafeClass.getMethod("objectFieldOffset", Field.class);
               unsafeClass.getMethod("arrayBaseOffset", Class.class);
               unsafeClass.getMethod("arrayIndexScale", Class.class);
               unsafeClass.getMethod("getInt", Object.class, longType);
               unsafeClass.getMethod("putInt", Object.class, longType, intType);
               unsafeClass.getMethod("getLong", Object.class, longType);
               unsafeClass.getMethod("putLong", Object.class, longType, longType);
               unsafeClass.getMethod("getObject", Object.class, longType);
               unsafeClass.getMethod("putObject", Object.class, longType, Object.class);
               return true;
            } catch (Throwable e) {
               UnsafeSupport.logMissingMethod(e);
            }
         }

         return false;
      }
   }

   public abstract boolean supportsUnalignedAccess();

   public abstract double getDoubleVolatile(long offset, Object target);

   public abstract void putByteVolatile(Object target, long offset, byte value);

   public abstract float getFloatVolatile(long offset, Object target);

   public abstract boolean getBooleanVolatile(long offset, Object target);

   public abstract void putBooleanVolatile(Object target, long offset, boolean value);

   public abstract float getFloatAcquire(long offset, Object target);

   public abstract void putDoubleVolatile(Object target, long offset, double value);

   public abstract void putFloatVolatile(Object target, long offset, float value);

   public abstract double getDoubleAcquire(long offset, Object target);

   public abstract boolean getBooleanAcquire(long offset, Object target);

   public abstract void putDoubleRelease(Object target, long offset, double value);
}
