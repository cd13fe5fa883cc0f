package app.core;

import android.view.Window;

/** An overlay with its title over a window; the stand-in shows the title as a text. */
public final class OverlayController {
    private OverlayController() {
    }

    public static void showOverlay(String title, Window window, Composer composer, int changed) {
        composer.emit(ComposeNode.text(title));
    }
}
