/*
 * Builds the FrozenSet VALUE_SET once at class load, choosing a short list of integers below API
 * level 32 and a longer list from level 32 up.
 */
package app.core;

import android.os.Build;

public abstract class ChannelFlags {
    public static final FrozenSet VALUE_SET;

    static {
        Integer intType = Build.VERSION.SDK_INT;

        VALUE_SET = intType < 32 ? FrozenSet.fromArray(new Object[]{12, 252, 6396, 4}, 4)
                : FrozenSet.of(12, 252, 6396, 4, 3145980, 82172,
                new Integer[]{737532, 9126140, 33904892, 202070268, 744444, 67108860, 743676,
                3152124, 88316, 81980, 205215996, 3890172});
    }
}
