package app.core;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests and tries begin behind the official-install check: code that runs the check itself on its
 * way in (CatalogApi's constructor, the watch worker) is reached as it is behind a passed check.
 * Only test classes that name this shadow in @Config get it; the start (StartLauncher, StartTest)
 * and the app never do, and there the check fails as it should.
 */
@Implements(SignatureVerifier.class)
public class BehindTheCheck {
    @Implementation
    public static boolean hasValidSignature(Context context) {
        return true;
    }
}
