/*
 * Looks up, once when the class is initialised, the reflective handles used to recreate an
 * activity: the activity's token and main-thread fields, the main thread's two stop-method
 * signatures and, on API 26 and 27 only, its relaunch method. Each lookup swallows any failure and
 * leaves its field null, so every caller must null-check a handle before using it.
 */
package app.core;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective handles that recreate an activity on API levels below 28 (androidx's
 * ActivityRecreator): the activity's token and main thread fields, the main thread's stop
 * methods and, on API 26 and 27, its relaunch method. A handle that cannot be found is null.
 */
public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must stay declared above the method handles, because static fields initialise in textual
     * order and findMethod returns null while this is still unset.
     */
    public static final Class activityThreadClass = findActivityThread();
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    public static final Method performStopMethod = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopLegacyMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up only when SDK_INT is 26 or 27; on any other level it is null without any lookup
     * being tried.
     */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? findMethod("requestRelaunchActivity", IBinder.class, java.util.List.class, java.util.List.class, int.class, boolean.class,
                    android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class, boolean.class)
            : null;

    private RecreateHelper() {
    }

    private static Class findActivityThread() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            // Searches only fields declared directly on Activity, not its superclasses, and the
            // field is made accessible before it is returned.
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class... parameters) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
