package app.core;

import android.content.Intent;

/**
 * The result of the Play Store signature check, with the logger and the intent (addressed to the
 * Play Store package) that a connection to the Play Store is made with.
 */
public final class VerificationResult extends Verdict {
    public static final Object logger = new TaggedLogger("PlayStoreService", 1);
    public static final Intent intent = new Intent().setPackage("com.android.vending");
}
