package app.core;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** The Play services client version the app was built with. */
public final class ClientVersion {
    public static final int value = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private ClientVersion() {
    }
}
