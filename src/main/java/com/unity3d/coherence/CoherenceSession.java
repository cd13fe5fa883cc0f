/*
 * Creates a session by initializing CoherenceBridge with a Coherence built from the context and
 * its own preferences file, then keeps the returned handle and an attributes reader.
 */
package com.unity3d.coherence;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.Logger2;

public final class CoherenceSession {
    public static volatile CoherenceSession instance;
    public final long handle;
    public final CoherenceAttributes attributes;

    public CoherenceSession(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("com.unity3d.coherence.prefs", 0);
        long h =  CoherenceBridge.init(new Coherence(ctx, prefs), "0.1.0", 2);
          // A zero handle means init failed: the failure is logged, and throw null raises
          // NullPointerException, so construction never completes.
          if (h == 0) { Logger2.logError("unity_coherence_library_init returned null (source=2)"); throw null; }
          this.handle = h;
        this.attributes = new CoherenceAttributes(this);
    }
}
