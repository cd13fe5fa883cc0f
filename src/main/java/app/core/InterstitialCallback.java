package app.core;

/** Told once, when an interstitial ends, whether it was shown. */
public interface InterstitialCallback {
    void invoke(boolean shown);
}
