/*
 * Builds objects on demand for a lazy holder. invoke switches on kind: kind 0 casts owner to a
 * ComponentActivity and returns a new UpdateInstaller on each call, and any other kind throws
 * IllegalStateException.
 */
package app.core;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** Factories for lazily built objects; kind 0 builds the activity's UpdateInstaller. */
public final class UpdateFactory implements Function0 {
    public final Object owner;
    public final int kind;

    public UpdateFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new UpdateInstaller((ComponentActivity) owner);
            default:
                throw new IllegalStateException("Unknown factory kind " + kind);
        }
    }
}
