package app.core;

/** The same empty creation extras under the name another fragment uses. */
public final class DefaultExtras {
    public static final EmptyCreationExtras EMPTY = EmptyCreationExtras.INSTANCE;

    private DefaultExtras() {
    }
}
