package app.core;

/** The composer's empty-slot marker under the names the app's files read (ComposerEmpty.INSTANCE). */
public final class ComposerKeys {
    public static final EmptyMarker EMPTY = ComposerEmpty.INSTANCE;
    public static final EmptyMarker empty = ComposerEmpty.INSTANCE;

    private ComposerKeys() {
    }
}
