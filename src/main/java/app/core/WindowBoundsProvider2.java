/*
 * Reads the current window bounds from WindowManager, as a Rect for an activity or as
 * BoundsMetrics paired with the display density for a context. INSTANCE and COMPAT_INSTANCE are
 * separate objects that behave the same.
 */
package app.core;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowBoundsProvider2 implements WindowBoundsProvider,
	WindowMetricsFactory {
	public static final WindowBoundsProvider2 INSTANCE;
	public static final WindowBoundsProvider2 COMPAT_INSTANCE;
	static {
		INSTANCE = new WindowBoundsProvider2();
		COMPAT_INSTANCE =
			new WindowBoundsProvider2();
	}

	@Override
	public Rect getWindowBounds(final Activity activity) {
		// getCurrentWindowMetrics exists from API level 30, so this path needs Android 11 or
		// newer.
		final Rect bounds = activity
			.getSystemService(WindowManager.class)
			.getCurrentWindowMetrics()
			.getBounds();
		bounds.getClass();
		return bounds;
	}

	@Override
	public BoundsMetrics createWindowMetrics(
		final ContextWrapper context,
		final ScaleProvider activityProvider
	) {
		final WindowManager wm = context
			.getSystemService(WindowManager.class);
		// density is the display scale factor, e.g. 2.0 on a 320 dpi screen.
		final float density = context
			.getResources()
			.getDisplayMetrics().density;
		return new BoundsMetrics(
			Objects.requireNonNull(wm.getCurrentWindowMetrics()
				.getBounds()),
			density);
	}
}
