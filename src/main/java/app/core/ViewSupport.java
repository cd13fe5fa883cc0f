package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat helpers under the name the consent screens use. */
public final class ViewSupport {
    private ViewSupport() {
    }

    /** Sets listener as view's window-insets listener. */
    public static void setListener(View view, ViewListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
