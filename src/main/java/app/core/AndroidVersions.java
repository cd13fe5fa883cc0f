/*
 * Sets defaultFlag to 0 when the class loads and, on API 30 or higher, runs DisplayCutoutApi.check
 * for several values. isAtLeastTiramisu reports whether the device runs API 33 or newer, or an API
 * 32 preview build whose codename ranks at or after Tiramisu.
 */
package app.core;

import android.os.Build;

import java.util.Locale;

public abstract class AndroidVersions {
    public static final int defaultFlag;

    static {
        int defaultIncompatibleWithConsumedAncestorBehavior = 0;
        defaultFlag = defaultIncompatibleWithConsumedAncestorBehavior;
        // All four checks use the same API 30 guard, whatever value is passed to check.
        if (Build.VERSION.SDK_INT >= 30) {
            DisplayCutoutApi.check(30);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            DisplayCutoutApi.check(31);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            DisplayCutoutApi.check(33);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            DisplayCutoutApi.check(1000000);
        }
    }

    public static final boolean isAtLeastTiramisu() {
        Integer zero = 0;
        int sdk = Build.VERSION.SDK_INT;
        // A final release at API 33 or higher answers true without looking at the codename.
        if (sdk >= 33) {
            return true;
        }
        if (sdk >= 32) {
            String codename = Build.VERSION.CODENAME;
            codename.getClass();
            // "REL" marks a final API 32 build, which is older than Tiramisu and falls through to
            // false.
            if (!"REL".equals(codename)) {
                Locale locale = Locale.ROOT;
                String upperCodename = codename.toUpperCase(locale);
                upperCodename.getClass();
                // Only "BAKLAVA" gets a rank; other preview codenames are compared alphabetically.
                Integer codenameRank = upperCodename.equals("BAKLAVA") ? zero : null;
                String upperTarget = "Tiramisu".toUpperCase(locale);
                upperTarget.getClass();
                Integer targetRank = upperTarget.equals("BAKLAVA") ? zero : null;
                if (codenameRank != null && targetRank != null) {
                    if (codenameRank.intValue() >= targetRank.intValue()) {
                        return true;
                    }
                } else if (codenameRank == null && targetRank == null) {
                    String codenameKey = codename.toUpperCase(locale);
                    codenameKey.getClass();
                    String targetKey = "Tiramisu".toUpperCase(locale);
                    targetKey.getClass();
                    if (codenameKey.compareTo(targetKey) >= 0) {
                        return true;
                    }
                } else if (codenameRank != null) {
                    return true;
                }
            }
        }
        // Reached on API 31 or lower, on a final API 32 release, or for a preview codename that
        // sorts before the target.
        return false;
    }
}
