package app.core;

import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * The view that holds a composition shown in a window of its own (Compose's dialog layout, a
 * DialogWindowProvider): window is that window. The UI stand-in shows dialogs inside the host's
 * own view tree and makes no such view, so the player host finds no window of its own there and
 * DiscoverOverlay's players use the activity's.
 */
public class ComposeViewHolder extends FrameLayout {
    public final Window window;

    public ComposeViewHolder(Context context, Window window) {
        super(context);
        this.window = window;
    }
}
