package app.core;

import java.util.ArrayList;
import java.util.List;

/** A view with the animations it tracks. */
public final class AnimatedView {
    public final android.view.View view;
    public final List<AnimationContext> tracker = new ArrayList<>();

    public AnimatedView(android.view.View view) {
        this.view = view;
    }
}
