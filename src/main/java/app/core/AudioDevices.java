package app.core;

import android.os.Handler;

import androidx.media3.common.util.Util;

/** media3's Util helpers under the name the app's files call. */
public final class AudioDevices {
    /** A description of the device for logs (Util.DEVICE_DEBUG_INFO). */
    public static final String info = Util.DEVICE_DEBUG_INFO;

    private AudioDevices() {
    }

    /** numerator as a percentage of denominator; equal values give exactly 100 (media3's percentFloat). */
    public static float ratio(long numerator, long denominator) {
        return numerator == denominator ? 100.0f : numerator * 100.0f / denominator;
    }

    /** numerator as a percentage of denominator; equal values give exactly 100 (media3's percentFloat). */
    public static float ratio(int numerator, int denominator) {
        return ratio((long) numerator, (long) denominator);
    }

    /** Microseconds to milliseconds; C.TIME_UNSET and C.TIME_END_OF_SOURCE stay (Util.usToMs). */
    public static long toMillis(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /** Milliseconds to microseconds; C.TIME_UNSET and C.TIME_END_OF_SOURCE stay (Util.msToUs). */
    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    /** The bundle key of field id (Util.intToStringMaxRadix). */
    public static String fieldKey(int id) {
        return Util.intToStringMaxRadix(id);
    }

    /** A handler on the current thread's looper, or the main looper (Util.createHandlerForCurrentOrMainLooper). */
    public static Handler createHandler(Handler.Callback callback) {
        return Util.createHandlerForCurrentOrMainLooper(callback);
    }

    /** Runs runnable now when on handler's thread, else posts it; false if that thread is dead (Util.postOrRun). */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}
