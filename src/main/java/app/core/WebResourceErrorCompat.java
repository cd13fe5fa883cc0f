/*
 * Holds a web resource error as a framework WebResourceError, a support-library boundary
 * interface, or both. Both fields are public and start null.
 */
package app.core;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public final class WebResourceErrorCompat extends ErrorBase {
    public WebResourceError frameworkError;
    public WebResourceErrorBoundaryInterface boundaryError;
}
