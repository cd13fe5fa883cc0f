package app.core;

import android.content.Context;

/** What an overscroll effect is built from: context, density, glow colour and drawing padding. */
public final class BannerSpec {
    public final Context context;
    public final DensityScope density;
    public final Object glowColor;
    public final Object drawPadding;

    public BannerSpec(Context context, DensityScope density, Object glowColor, Object drawPadding) {
        this.context = context;
        this.density = density;
        this.glowColor = glowColor;
        this.drawPadding = drawPadding;
    }
}
