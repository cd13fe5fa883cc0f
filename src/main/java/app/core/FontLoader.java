package app.core;

import android.content.Context;
import android.graphics.Typeface;

/** Loads fonts from the app's resources. */
public class FontLoader {

    /** The font resource fontRes as a typeface (androidx ResourcesCompat.getFont); throws when it is no font. */
    public static Typeface loadFont(Context context, int fontRes) {
        return androidx.core.content.res.ResourcesCompat.getFont(context, fontRes);
    }
}
