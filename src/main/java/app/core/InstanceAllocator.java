/*
 * Chooses once, at class load, a way to create objects without running their constructors, and
 * publishes it as the shared allocator. Three reflective routes are tried in turn and the first
 * that can be set up is kept. If none works, FallbackAllocator is used.
 */
package app.core;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {
    public static final InstanceAllocator allocator;

    /**
     * May throw the reflective exceptions of whichever route was chosen.
     */
    public abstract Object allocate(Class<?> cls) throws IllegalAccessException, InvocationTargetException;

    static {
        // Tries Unsafe, then the ObjectStreamClass and ObjectInputStream hooks, else a fallback.
        InstanceAllocator selected;
        try {
            // Reads the singleton from the private theUnsafe field and looks up allocateInstance,
            // which creates an instance without calling a constructor.
            Class<?> cls = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object unsafe = declaredField.get(null);
            Method allocateMethod = cls.getMethod("allocateInstance", Class.class);
            selected = new UnsafeAllocator(allocateMethod, unsafe);
        } catch (Exception ignored) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                // The id obtained for Object is handed, together with the newInstance method, to
                // the ObjectStreamClass-based allocator.
                int	 intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                newInstanceMethod.setAccessible(true);
                selected = new ObjectStreamAllocator(intValue, newInstanceMethod);
            } catch (Exception ignored2) {
                try {
                    // This hook takes the class to create plus a second class argument, and is
                    // wrapped in its own allocator.
                    Method streamNewInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    streamNewInstance.setAccessible(true);
                    selected = new ObjectInputStreamAllocator(streamNewInstance);
                } catch (Exception ignored3) {
                    selected = new FallbackAllocator();
                }
            }
        }
        // Every failure inside a route is swallowed and leads to the next route, so loading this
        // class never fails on these lookups.
        allocator = selected;
    }
}
