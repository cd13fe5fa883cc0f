// Stand-in for Chaquopy's AndroidPlatform: the app's Python modules are read from the folder that the
// setting chaquopy.path names (default src/main/python, the app's Python sources), not from the APK's assets.
package com.chaquo.python.android;

import android.content.Context;

import com.chaquo.python.Python;

/** The Android platform of the runtime. */
public class AndroidPlatform extends Python.Platform {
    public AndroidPlatform(Context context) {
    }

    @Override
    public String getPath() {
        return System.getProperty("chaquopy.path", "src/main/python");
    }
}
