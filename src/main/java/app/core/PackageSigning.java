package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;

/** API 28 package-signing access, kept apart so older devices never load it. */
public final class PackageSigning {
    private PackageSigning() {
    }

    public static SigningInfo getSigningInfo(PackageInfo info) {
        return info.signingInfo;
    }
}
