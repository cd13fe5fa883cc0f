package app.core;

/** The texts of the consent-or-pay screen (not offered by this app). */
public final class ConsentOrPayLabels {
}
