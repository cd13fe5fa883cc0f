package app.core;

/**
 * The marker that Composer.rememberedValue returns for a slot that holds nothing yet
 * (Compose's Composer.Empty). Every name the callers use is the same object.
 */
public final class ComposerEmpty implements EmptyMarker, ProviderValues {
    public static final ComposerEmpty INSTANCE = new ComposerEmpty();
    public static final ComposerEmpty EMPTY = INSTANCE;
    public static final ComposerEmpty VALUE = INSTANCE;
    public static final ComposerEmpty marker = INSTANCE;
    public static final ComposerEmpty value = INSTANCE;

    private ComposerEmpty() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
