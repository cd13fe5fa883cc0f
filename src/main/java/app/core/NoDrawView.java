/*
 * View container whose dispatchDraw and dispatchGetDisplayList do nothing, so it draws no
 * children.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;

public final class NoDrawView extends DrawContainerView {
    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }

    public NoDrawView(Context context) {
        super(context);
    }
}
