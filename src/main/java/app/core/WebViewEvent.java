package app.core;

/** An event sent from an ad web view: its name and parameters. */
public final class WebViewEvent {
    public final String name;
    public final Object[] params;

    public WebViewEvent(String name, Object[] params) {
        this.name = name;
        this.params = params;
    }
}
