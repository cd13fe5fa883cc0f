/*
 * Shows the soft keyboard for one view when run.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows the soft keyboard for a view. */
public final class FocusRunnable implements Runnable {
    public final View view;
    public final int kind;

    public FocusRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (imm != null) {
            // Flag 0 requests a plain show. The returned acceptance result is not checked.
            imm.showSoftInput(view, 0);
        }
    }
}
