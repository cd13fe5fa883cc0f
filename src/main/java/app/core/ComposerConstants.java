package app.core;

/** Composer constants under the names the app's files read: Empty is the empty-slot marker. */
public final class ComposerConstants {
    public static final Object Empty = ComposerEmpty.INSTANCE;

    private ComposerConstants() {
    }
}
