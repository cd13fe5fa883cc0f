package app.core;

import kotlin.jvm.functions.Function2;

/** When the app's full player closes over Discover, the feed takes focus again. */
public final class GlobalPlayerEffect implements Function2 {
    public final boolean active;
    public final AccentColor focus;

    public GlobalPlayerEffect(boolean active, AccentColor focus, Object continuation, int kind) {
        this.active = active;
        this.focus = focus;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        if (!active) {
            AccentColor.activate(focus);
        }
        return kotlin.Unit.INSTANCE;
    }
}
