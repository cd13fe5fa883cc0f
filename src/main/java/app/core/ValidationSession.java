package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Gson under the name the consent SDK's storage uses: it reads and writes JSON through the real
 * library (the int is the caller's defaults mask). The offline downloads' embed validation session
 * (EmbedSession) has the same name: its dialog (store), WebView and download callback (extra), which
 * DismissOrDestroyTask tears down and completes.
 */
public class ValidationSession {
    public final Gson gson;
    public Object store;
    public Object webView;
    public Object extra;
    /** The formatting style writers take from this instance (Gson's compact style). */
    public final FormattingStyle formattingStyle = new FormattingStyle(com.google.gson.FormattingStyle.COMPACT);

    public ValidationSession(int mask) {
        this.gson = new GsonBuilder().create();
    }

    /** Writes value (of type) to output, with the output's html-safe and null settings. */
    public void toJson(Object value, Type type, JsonOutput output) {
        output.setHtmlSafe(output.htmlSafe);
        output.setSerializeNulls(output.serializeNulls);
        gson.toJson(value, type, output);
        try {
            output.flush();
        } catch (java.io.IOException e) {
            throw new JsonWriteException(e, 0);
        }
    }

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
