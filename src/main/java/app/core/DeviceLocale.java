package app.core;

import java.util.Locale;

/** The device's country code, read from the default locale when this class loads. */
public final class DeviceLocale {
    public static final String countryCode = Locale.getDefault().getCountry();

    private DeviceLocale() {
    }
}
