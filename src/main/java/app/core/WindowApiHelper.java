package app.core;

import android.view.View;
import android.view.Window;

/** Window calls of newer API levels (androidx WindowCompat's Api30Impl and Api35Impl). */
public final class WindowApiHelper {
    private WindowApiHelper() {
    }

    public static void setDecorFitsSystemWindowsApi35(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    /** Also keeps the stable-layout flag in step, as level 30 to 34 need. */
    public static void setDecorFitsSystemWindowsApi30(Window window, boolean decorFitsSystemWindows) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows
                ? flags & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE : flags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
