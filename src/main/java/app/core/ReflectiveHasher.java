/*
 * Hashing starts at 17 and multiplies by 37 per step. hashFields walks the class chain, and
 * appendFields feeds each eligible field's value, in name order, to appendValue. appendValue folds
 * the value into result. A per-thread visited set holds the objects whose fields are being read.
 * If a field's hashCode leads back into hashFields for the same object on the same thread, that
 * inner call appends nothing and returns the seed.
 */
package app.core;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

// Builds a hash code from an object's fields by reflection, skipping objects already being visited.
public final class ReflectiveHasher {
    /**
     * Each thread gets its own set, so concurrent hashing on different threads does not share
     * visited marks.
     */
    public static final ThreadLocal visitedObjects = ThreadLocal.withInitial(HashSet::new);
    /**
     * Overflow wraps silently in int arithmetic, which the hash tolerates.
     */
    public int result = 17;

    /**
     * A null shifts result by one multiply with nothing added, whereas an empty array leaves
     * result unchanged. Example: from 17, appending int[]{1, 2} gives 17*37+1 = 630, then 630*37+2
     * = 23312.
     */
    public final void appendValue(Object obj) {
        int hash;
        if (obj == null) {
            this.result *= 37;
            return;
        }
        if (!obj.getClass().isArray()) {
            hash = obj.hashCode();
        } else if (obj instanceof long[]) {
            long[] longs = (long[]) obj;
            int length = longs.length;
            for (int index = 0; index < length; index++) {
                long value = longs[index];
                // The shift is arithmetic (>>), so a negative value's high half is sign-filled
                // before the XOR folds it into 32 bits.
                this.result = (this.result * 37) + ((int) (value ^ (value >> 32)));
            }
            return;
        } else if (obj instanceof int[]) {
            int[] ints = (int[]) obj;
            int length = ints.length;
            for (int index = 0; index < length; index++) {
                hash = ints[index];
                this.result = (this.result * 37) + hash;
            }
            return;
        } else if (obj instanceof short[]) {
            short[] shorts = (short[]) obj;
            int length = shorts.length;
            for (int index = 0; index < length; index++) {
                hash = shorts[index];
                this.result = (this.result * 37) + hash;
            }
            return;
        } else if (obj instanceof char[]) {
            char[] chars = (char[]) obj;
            int length = chars.length;
            for (int index = 0; index < length; index++) {
                hash = chars[index];
                this.result = (this.result * 37) + hash;
            }
            return;
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            for (int index = 0; index < length; index++) {
                hash = bytes[index];
                this.result = (this.result * 37) + hash;
            }
            return;
        } else if (obj instanceof double[]) {
            double[] doubles = (double[]) obj;
            int length = doubles.length;
            for (int index = 0; index < length; index++) {
                long doubleToLongBits = Double.doubleToLongBits(doubles[index]);
                this.result = (this.result * 37) + ((int) (doubleToLongBits ^ (doubleToLongBits >> 32)));
            }
            return;
        } else if (obj instanceof float[]) {
            float[] floats = (float[]) obj;
            int length = floats.length;
            for (int index = 0; index < length; index++) {
                hash = Float.floatToIntBits(floats[index]);
                this.result = (this.result * 37) + hash;
            }
            return;
        } else if (obj instanceof boolean[]) {
            boolean[] booleans = (boolean[]) obj;
            int length = booleans.length;
            for (int index = 0; index < length; index++) {
                hash = booleans[index] ? 1 : 0;
                // true contributes 0, false contributes 1
                this.result = (this.result * 37) + (hash ^ 1);
            }
            return;
        } else {
            // Elements go back through appendValue, so nested arrays are hashed element by element
            // and not by identity.
            for (Object element : (Object[]) obj) {
                appendValue(element);
            }
            return;
        }
        this.result = (this.result * 37) + hash;
    }

    /**
     * Superclass fields are appended after the subclass's, down to Object. A null obj throws
     * NullPointerException from getClass().
     */
    public static int hashFields(Object obj, String... excludedFields) {
        ReflectiveHasher reflectiveHasher = new ReflectiveHasher();
        Class<?> cls = obj.getClass();
        appendFields(obj, cls, reflectiveHasher, excludedFields);
        while (cls.getSuperclass() != null) {
            cls = cls.getSuperclass();
            appendFields(obj, cls, reflectiveHasher, excludedFields);
        }
        return reflectiveHasher.result;
    }

    public static void appendFields(Object obj, Class cls, ReflectiveHasher reflectiveHasher, String[] excludedFields) {
        ThreadLocal threadLocal = visitedObjects;
        Set set = (Set) threadLocal.get();
        // An object already in the set adds nothing, which stops a cycle through its own fields.
        if (set != null && set.contains(new dh6(obj))) {
            return;
        }
        try {
            ((Set) threadLocal.get()).add(new dh6(obj));
            Field[] declaredFields = cls.getDeclaredFields();
            // Sorting by name fixes the field order, because getDeclaredFields gives no guaranteed
            // order and the hash depends on order.
            Comparator comparator = Comparator.comparing(Field::getName);
            if (declaredFields != null) {
                Arrays.sort(declaredFields, comparator);
            }
            AccessibleObject.setAccessible(declaredFields, true);
            for (Field field : declaredFields) {
                // Skipped: names in excludedFields, names containing "$", transient or static
                // fields, and fields carrying bh6.
                if (!sx2.l0(field.getName(), excludedFields) && !field.getName().contains("$") && !Modifier.isTransient(field.getModifiers()) && !Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(bh6.class)) {
                    reflectiveHasher.appendValue(hj3.Q(field, obj));
                }
            }
        } finally {
            // The mark is removed even when reading a field throws, and the thread-local entry is
            // dropped once the set empties.
            Set visited = (Set) threadLocal.get();
            visited.remove(new dh6(obj));
            if (visited.isEmpty()) {
                threadLocal.remove();
            }
        }
    }

    /**
     * Two hashers are equal exactly when their accumulated results match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveHasher)) {
            return false;
        }
        return this.result == ((ReflectiveHasher) obj).result;
    }

    public final int hashCode() {
        return this.result;
    }
}
