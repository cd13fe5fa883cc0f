package app.core;

/** No extra values for a view-model's creation (androidx CreationExtras.Empty). */
public final class EmptyCreationExtras {
    public static final EmptyCreationExtras INSTANCE = new EmptyCreationExtras();

    private EmptyCreationExtras() {
    }
}
