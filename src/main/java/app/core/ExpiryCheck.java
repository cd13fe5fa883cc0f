package app.core;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Expiry tests against a fixed time; kind 4: a map entry whose expiry time (ms) is at or before now. */
public final class ExpiryCheck implements PredicateFunction {
    public final int kind;
    public final long now;

    public ExpiryCheck(int kind, long now) {
        this.kind = kind;
        this.now = now;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4:
                return ((Number) ((Map.Entry) value).getValue()).longValue() <= now;
            default:
                throw new IllegalStateException("unknown check " + kind);
        }
    }
}
