/*
 * Checks that the build's outputs are in effect when Robolectric runs the app: the manifest's
 * application class and meta-data, the generated string resources, and the FileProvider that
 * serves downloaded updates.
 */
package com.ixroro.dijlatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest, the generated R and the update file provider reach the running app. */
@RunWith(RobolectricTestRunner.class)
public class BuildWiringTest {

    @Test
    public void manifestResourcesAndUpdateProviderAreWired() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest must name MadFlixApplication as the application class for this to hold.
        assertTrue(context instanceof MadFlixApplication);
        assertEquals("MADFLIX", context.getString(R.string.app_name));

        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // The update channel comes from the manifest's meta-data, read with GET_META_DATA.
        assertEquals("phone", info.metaData.getString("madflix.update.channel"));

        File apk = new File(new File(context.getCacheDir(), "madflix_updates"), "update-phone-130.apk");
        // The authority is the package name plus a suffix, so it must match the provider declared
        // in the manifest.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".madflix-updates", apk);
        // The provider maps the cache subdirectory to the path segment that follows the authority.
        assertEquals("content://com.ixroro.dijlatv.madflix-updates/madflix_updates/update-phone-130.apk", uri.toString());
    }
}
