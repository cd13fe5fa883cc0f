package app.core;

/** The companion of Compose's layout node (ComposeUiNode), read by screens only for its class. */
public final class ComposeDefaults {
    public static final ComposeDefaults Companion = new ComposeDefaults();

    private ComposeDefaults() {
    }
}
