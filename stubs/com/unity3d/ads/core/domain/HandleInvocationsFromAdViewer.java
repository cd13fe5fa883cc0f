// Stands in for the Unity Ads SDK class com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer.
package com.unity3d.ads.core.domain;

/**
 * Answers the ad viewer's calls. The stand-in has no ad viewer: each answer names the call it
 * stands for and reports it as not handled.
 */
public final class HandleInvocationsFromAdViewer {
    private HandleInvocationsFromAdViewer() {
    }

    private static String unhandled(String call) {
        return call + ": not handled";
    }

    public static String H() {
        return unhandled("H");
    }

    public static String m() {
        return unhandled("m");
    }

    public static String j() {
        return unhandled("j");
    }

    public static String p() {
        return unhandled("p");
    }

    public static String g() {
        return unhandled("g");
    }

    public static String N() {
        return unhandled("N");
    }

    public static String y() {
        return unhandled("y");
    }

    public static String r() {
        return unhandled("r");
    }
}
