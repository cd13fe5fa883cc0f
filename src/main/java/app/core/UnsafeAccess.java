package app.core;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** The platform's sun.misc.Unsafe, for the volatile field reads the coroutine code does. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
