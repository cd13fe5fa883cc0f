package app.core;

import java.lang.reflect.Method;

/** The cached reflective handles to android.os.SystemProperties that Utils.isLayoutDebugEnabled uses. */
public final class ViewCaptureHost {
    public static Class systemPropertiesClass;
    public static Method getBooleanMethod;

    private ViewCaptureHost() {
    }

    /** As a compose host (Compose's AndroidComposeView): the host view. */
    public ComposeHostView host;

    public ViewCaptureHost(ComposeHostView host) {
        this.host = host;
    }

    /** The host's content as a semantics tree: its root is the host view. */
    public static final class Semantics {
        private final android.view.View root;

        Semantics(android.view.View root) {
            this.root = root;
        }

        public android.view.View getRootNode() {
            return root;
        }
    }

    public Semantics getSemanticsOwner() {
        return new Semantics(host);
    }

    /** Measures and lays out the host at its current size (sendPointerUpdate is unused: no pointers). */
    public void measureAndLayout(boolean sendPointerUpdate) {
        int width = host.getWidth();
        int height = host.getHeight();
        host.measure(android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY));
        host.layout(host.getLeft(), host.getTop(), host.getLeft() + width, host.getTop() + height);
    }

    /** The number of views in the tree under root, root included. */
    public static int countViews(android.view.View root) {
        if (root == null) {
            return 0;
        }
        int count = 1;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += countViews(group.getChildAt(i));
            }
        }
        return count;
    }
}
