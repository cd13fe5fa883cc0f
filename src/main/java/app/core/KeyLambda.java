package app.core;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** Small mapping lambdas, chosen by kind. Kind 0: a text trimmed and lower-cased (Locale.US), as the playlist's country tokens are compared. */
public final class KeyLambda implements Function1 {
    public final int kind;

    public KeyLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                return ((String) value).trim().toLowerCase(Locale.US);
            default:
                throw new IllegalStateException("No key lambda of kind " + kind);
        }
    }
}
