package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A deferred call on a captured target; kind 11 sends a {@link SnapshotWatcher}'s notifications. */
public final class AwCallback implements Function0 {
    public final Object target;
    public final int kind;

    public AwCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                ((SnapshotWatcher) target).sendNotifications();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("AwCallback kind " + kind);
        }
    }
}
