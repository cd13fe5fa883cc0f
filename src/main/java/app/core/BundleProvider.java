package app.core;

import android.os.Bundle;

/**
 * Declares one method that turns an object into a Bundle.
 */
public interface BundleProvider {

    Bundle toBundle();
}
