package app.core;

/** The composition local of the current interface language option (SourceInfo). */
public final class SourceInfoLocal {
    /** Without a provider: the option of the household preference interface_language. */
    public static final CompositionKey KEY = new CompositionKey(() -> new SourceInfo(
            new ChannelPreferences(Composer.current().host.getContext()).getInterfaceLanguage()));

    private SourceInfoLocal() {
    }
}
