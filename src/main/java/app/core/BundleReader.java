package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

/** BundleCompat.getParcelable: the value under key when it is of type clazz, else null. */
public final class BundleReader {
    private BundleReader() {
    }

    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getParcelable(key, clazz);
        }
        Parcelable value = bundle.getParcelable(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }
}
