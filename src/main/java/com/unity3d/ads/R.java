package com.unity3d.ads;

public final class R {

    private R () {
    }

    public static final class style {
        public static int Theme_UnityAds_FullScreen_TransparentNav;

        private style() {
        }

        static {
            Theme_UnityAds_FullScreen_TransparentNav = 0x7F13021C;
        }
    }
}
