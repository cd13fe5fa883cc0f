package app.core;

import android.view.View;

/** The view a text input connection is made for. */
public final class InputHost {
    public final View view;

    public InputHost(View view) {
        this.view = view;
    }
}
