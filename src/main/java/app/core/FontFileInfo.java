package app.core;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/** One font file a font provider returned: its result code (0 OK), its URI and the provider's record. */
public final class FontFileInfo {
    public final FontsContractCompat.FontInfo info;
    public final int resultCode;
    public final Uri uri;

    public FontFileInfo(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.resultCode = info.getResultCode();
        this.uri = info.getUri();
    }
}
