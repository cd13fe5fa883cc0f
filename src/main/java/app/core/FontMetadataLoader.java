package app.core;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/** Loads the emoji font named by a font request (emoji2's FontRequestEmojiCompatConfig loader). */
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    /** Told of the outcome; null once the load is over or when nobody waits. */
    public FontLoadCallback callback;

    public FontMetadataLoader(Context context, FontRequest request, FontLoadCallback callback) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    /** Asks the font provider for the font; throws when it finds none. */
    public FontFileInfo retrieveFontInfo() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontFileInfo(fonts[0]);
    }

    /** Ends the load: nobody is told anything more. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
