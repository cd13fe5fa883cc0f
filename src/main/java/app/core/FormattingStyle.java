package app.core;

/** A JSON formatting style (Gson's) as the consent SDK's writer takes it. */
public final class FormattingStyle {
    public final com.google.gson.FormattingStyle style;

    public FormattingStyle(com.google.gson.FormattingStyle style) {
        this.style = style;
    }
}
