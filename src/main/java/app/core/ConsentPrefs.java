/*
 * Keeps consent values in the app's SharedPreferences, addressing most entries by an int id that
 * HashUtil.keyFor maps to the stored key; putRawString alone takes the key string as given. Each
 * write opens an editor and ends with apply(), which updates memory at once and writes to disk in
 * the background. Vectors are kept as JSON text, so putVector and getVector must use the same id.
 */
package app.core;

import android.app.Application;
import android.content.SharedPreferences;

import com.inmobi.cmp.core.model.Vector;
import com.inmobi.cmp.data.storage.SharedStorage$getVectorPreference$type$1;

import java.io.IOException;

public final class ConsentPrefs {
    public final SharedPreferences prefs;

    public ConsentPrefs(Application application) {
        this.prefs = JsonUtils.getPreferences(application);
    }

    /**
     * Builds "1" followed by the codes for speItem, adTrack and pers in that order, and writes the
     * same text under ids 37 and 38; getConsentSubstring reads the id 38 copy.
     */
    public static void saveConsentString(ConsentPrefs $this, int speItem, int adTrack, int pers) {
        $this.getClass();
        String consentString = "1" + ConsentCodes.valueCode(speItem) + ConsentCodes.valueCode(adTrack) + ConsentCodes.valueCode(pers);
        $this.putString(37, consentString);
        $this.putString(38, consentString);
    }

    public final String getConsentSubstring(int start, int end) {
        final String consent = this.getString(38);
        // An empty or absent value yields "" without touching the indices; otherwise the usual
        // substring rules apply, so with a stored length of 4, (1, 2) gives the second character
        // and (3, 6) throws.
        return consent.length() > 0 ? consent.substring(start, end) : "";
    }

    public final void removeValue(int key) {
        SharedPreferences.Editor $this$commit$iv = this.prefs.edit();
        String key2 = HashUtil.keyFor(key);
        $this$commit$iv.remove(key2);
        $this$commit$iv.apply();
    }

    public final void putInt(int key, int value) {
        SharedPreferences.Editor $this$commit$iv = this.prefs.edit();
        String key2 = HashUtil.keyFor(key);
        $this$commit$iv.putInt(key2, value);
        $this$commit$iv.apply();
    }

    public final void putLong(int key, long value) {
        SharedPreferences.Editor $this$commit$iv = this.prefs.edit();
        String key2 = HashUtil.keyFor(key);
        $this$commit$iv.putLong(key2, value);
        $this$commit$iv.apply();
    }

    public final void putVector(int key, Vector value) {
        ValidationSession session = new ValidationSession(4);
        StringBuilder builder = new StringBuilder();
        try {
            if (false) {
                throw (IOException) null;
            }
            AppendableWriter writer = new AppendableWriter(builder, 0);
            JsonOutput output = new JsonOutput(writer);
            // Formatting comes from the session; HTML-safe escaping is on and null fields are left
            // out of the JSON.
            output.setFormattingStyle((FormattingStyle) session.formattingStyle);
            output.htmlSafe = true;
            output.setStrictness(2);
            output.serializeNulls = false;
            session.toJson(value, Vector.class, output);
        } catch (IOException e) {
            // A write failure surfaces as an unchecked JsonWriteException, so callers need no
            // IOException handling.
            throw new JsonWriteException(e, 5);
        }
        this.putString(key, builder.toString());
    }

    public final void putString(int key, String value) {
        SharedPreferences.Editor $this$commit$iv = this.prefs.edit();
        String key2 = HashUtil.keyFor(key);
        $this$commit$iv.putString(key2, value);
        $this$commit$iv.apply();
    }

    public final void putBoolean(int key, boolean value) {
        SharedPreferences.Editor $this$commit$iv = this.prefs.edit();
        String key2 = HashUtil.keyFor(key);
        $this$commit$iv.putBoolean(key2, value);
        $this$commit$iv.apply();
    }

    public final void putRawString(String key, String value) {
        SharedPreferences.Editor $this$commit$iv = this.prefs.edit();
        $this$commit$iv.putString(key, value);
        $this$commit$iv.apply();
    }

    public final String getString(int key) {
        final String key2 = HashUtil.keyFor(key);
        String string = this.prefs.getString(key2, "");
        // Missing keys come back as the default "", and the null check keeps the result non-null.
        return string == null ? "" : string;
    }

    public final Vector getVector(int key) {
        Vector vector;
        try {
            final String json = this.getString(key);
            // Any exception while reading or parsing is caught and turned into null, so callers
            // must handle a null vector.
            vector = (Vector)new ValidationSession(4).fromJson(json, new SharedStorage$getVectorPreference$type$1().getType());
        }
        catch (Exception exc) {
            vector = null;
        }
        return vector;
    }

    /** The stored text of id ("" when none), under the name the SDK's model reads it. */
    public final String readString(int key) {
        return getString(key);
    }
}
