package app.core;

import android.view.View;

/** Hears the window insets a view gets (androidx's OnApplyWindowInsetsListener). */
public interface InsetsListener {
    InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets);
}
