package app.core;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/** Value factories by kind; kind 2 makes a new random key (a UUID string). */
public final class SimpleFactory implements Function0 {
    public final int kind;

    public SimpleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return UUID.randomUUID().toString();
            default:
                throw new IllegalStateException("Unknown factory " + kind);
        }
    }
}
