// Stand-in for the IMA SDK's base address of its bridge page (an SDK internal the app's files name;
// the SDK is not in the registry). Nothing is fetched from it.
package com.google.ads.interactivemedia.v3.impl;

import android.net.Uri;

public final class AdsUris {
    public static final Uri BASE_URI = Uri.parse("https://imasdk.example/native/sdkloader/");

    private AdsUris() {
    }
}
