/*
 * Exposes a float scale factor computed from an Android Context.
 */
package app.core;

import android.content.Context;

public interface ScaleProvider {
    float getScale(Context context);
}
