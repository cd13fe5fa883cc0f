package app.core;

import android.view.ScrollCaptureSession;

/** Draws the requested part of the scrolled content into a scroll-capture session. */
public interface ScrollCaptureHandler {
    /** Captures bounds (in content pixels) into session; returns the part actually captured. */
    IntBounds captureImage(ScrollCaptureSession session, IntBounds bounds);
}
