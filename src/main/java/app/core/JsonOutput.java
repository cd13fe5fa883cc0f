package app.core;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonWriter;

import java.io.Writer;

/** Gson's JsonWriter with the settings the consent SDK's storage sets as fields (applied when writing). */
public final class JsonOutput extends JsonWriter {
    public boolean htmlSafe;
    public boolean serializeNulls = true;

    public JsonOutput(Writer writer) {
        super(writer);
    }

    public void setFormattingStyle(FormattingStyle style) {
        setFormattingStyle(style.style);
    }

    /** 0 legacy strict, 1 lenient, 2 strict (Gson's Strictness order). */
    public void setStrictness(int strictness) {
        setStrictness(Strictness.values()[strictness]);
    }
}
