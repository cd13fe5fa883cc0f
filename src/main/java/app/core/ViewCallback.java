package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import kotlin.jvm.functions.Function1;

/**
 * The subtitle sheet's effect (kind 9) on the window that hosts view: while its timing panel is
 * open (timingMode), the window stops dimming what lies behind it, so the playing video stays
 * visible while the timing is adjusted; the dimming comes back when the effect ends.
 */
public final class ViewCallback implements Function1 {
    public final int kind;
    public final View view;
    public final StateBox timingMode;

    public ViewCallback(int kind, View view, StateBox timingMode) {
        this.kind = kind;
        this.view = view;
        this.timingMode = timingMode;
    }

    @Override
    public Object invoke(Object scope) {
        View root = view == null ? null : view.getRootView();
        ViewGroup.LayoutParams params = root == null ? null : root.getLayoutParams();
        if (!(Boolean) timingMode.getValue() || !(params instanceof WindowManager.LayoutParams)
                || (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) == 0) {
            return (DisposableEffectResult) () -> { };
        }
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) params;
        setDim(root, window, false);
        return (DisposableEffectResult) () -> setDim(root, window, true);
    }

    private static void setDim(View root, WindowManager.LayoutParams window, boolean dim) {
        if (dim) {
            window.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        } else {
            window.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }
        if (root.isAttachedToWindow()) {
            ((WindowManager) root.getContext().getSystemService(android.content.Context.WINDOW_SERVICE)).updateViewLayout(root, window);
        }
    }
}
