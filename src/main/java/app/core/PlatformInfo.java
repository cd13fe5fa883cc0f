package app.core;

import android.os.Build;

/** The device's platform, as the player's logs name it. */
public final class PlatformInfo {
    public static final String info = Build.MANUFACTURER + " " + Build.MODEL + " (API " + Build.VERSION.SDK_INT + ")";

    private PlatformInfo() {
    }
}
