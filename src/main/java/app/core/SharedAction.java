package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Watching-updates actions by kind: 6 unmutes every title (first: the store, second: the
 * counter to bump); 7 opens the entry's title in the app (first: a context, second: the entry).
 */
public final class SharedAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SharedAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6: {
                ((WatchNotificationStore) first).prefs.edit().remove("muted").apply();
                MutableIntState counter = (MutableIntState) second;
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 7: {
                Context context = (Context) first;
                context.startActivity(WatchNotificationIntents.open(context, (WatchNotification) second));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown action " + kind);
        }
    }
}
