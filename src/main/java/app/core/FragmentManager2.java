package app.core;

import android.util.Log;

/** Fragment-manager helpers under the name the app's files call. */
public class FragmentManager2 {
    /** Whether the fragment manager logs at level (android.util.Log levels). */
    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
