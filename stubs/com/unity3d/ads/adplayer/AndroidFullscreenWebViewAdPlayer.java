// Stands in for the Unity Ads SDK class com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer.
package com.unity3d.ads.adplayer;

/** The full-screen web view ad player; the stand-in shows no ads and so is never shown. */
public final class AndroidFullscreenWebViewAdPlayer {
    public boolean shown;

    public static Boolean initLambda(AndroidFullscreenWebViewAdPlayer player) {
        return player.shown;
    }
}
