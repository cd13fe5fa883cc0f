package app.core;

/** The component of a factory that provides nothing. */
public final class EmptyComponent {
    public static final EmptyComponent INSTANCE = new EmptyComponent();

    private EmptyComponent() {
    }
}
