package app.core;

import android.content.Context;

/** The licence activation client of the main screen (MadFlixApp's LicenseActivationClient), made by the root. */
public class IntegrityConfig {
    public final Context context;

    public IntegrityConfig(Context context) {
        this.context = context;
    }
}
