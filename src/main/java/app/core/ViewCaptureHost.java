package app.core;

import java.lang.reflect.Method;

/** The cached reflective handles to android.os.SystemProperties that Utils.isLayoutDebugEnabled uses. */
public final class ViewCaptureHost {
    public static Class systemPropertiesClass;
    public static Method getBooleanMethod;

    private ViewCaptureHost() {
    }
}
