package app.core;

/** The portal's consent-or-pay settings (not offered by this app). */
public final class ConsentOrPayInfo {
}
