/*
 * Holds the platform default charset and, when the runtime supports it, the SJIS charset, both
 * resolved once during class initialization.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class CharsetDefaults {
    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();
    public static final Charset SHIFT_JIS;

    static {
        Charset eucJp = null;
        Charset charset;
        try {
            // An unsupported name is caught so class loading still succeeds. SHIFT_JIS is then
            // null, and readers must check for that.
            charset = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException unused) {
            charset = null;
        }
        SHIFT_JIS = charset;
        try {
            Charset.forName("GB2312");
        } catch (UnsupportedCharsetException unused2) {
        }
        try {
            eucJp = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException unused3) {
        }
        Charset charset2 = SHIFT_JIS;
        if ((charset2 == null || !charset2.equals(DEFAULT_CHARSET)) && eucJp != null) {
            eucJp.equals(DEFAULT_CHARSET);
        }
    }
}
