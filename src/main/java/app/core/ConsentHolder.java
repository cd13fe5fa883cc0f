package app.core;

import android.app.Application;
import android.content.Context;

import com.inmobi.cmp.data.model.ChoiceStyle;

/** The consent SDK's process-wide state: the application it runs in, the app's style and its fonts. */
public final class ConsentHolder {
    private ConsentHolder() {
    }

    /** The application the consent SDK was started with (null before). */
    public static Application application;
    /** The style the app gave the consent screens. */
    public static ChoiceStyle style;
    /** The fonts loaded from style. */
    public static FontPair fonts;

    /** The application's context. */
    public static Context applicationContext() {
        return application.getApplicationContext();
    }

    /** The consent screens' colours from the portal's theme (null when it gives none). */
    public static ColorScheme colorScheme;

    /** The consent screens' labels from the portal config (the defaults before it loads). */
    public static GdprLabels getConfig() {
        GdprPortalConfig gdpr = com.inmobi.cmp.ChoiceCmp.g.portalConfig.getGdprConfig();
        return gdpr != null && gdpr.gdprUiLabels != null ? gdpr.gdprUiLabels : new GdprLabels();
    }
}
