// Stands in for the InMobi CMP SDK's entry object com.inmobi.cmp.ChoiceCmp (only the members the built files call).
package com.inmobi.cmp;

import app.core.ConsentViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/** The consent SDK's entry object: the app's callback, the shared consent state and the loaded defaults. */
public final class ChoiceCmp {
    public static final ChoiceCmp INSTANCE = new ChoiceCmp();

    public static ChoiceCmpCallback callback;
    public static ConsentViewModel g = new ConsentViewModel();
    public static Boolean userSubscribed;
    public static final Map<String, Object> defaultValues = new LinkedHashMap<>();
    public static Object fonts;

    private ChoiceCmp() {
    }

    public static ChoiceCmpCallback getCallback() {
        return callback;
    }

    /** Loads the default consent values given at start-up. */
    public static void _access$loadDefaultValues(ChoiceCmp cmp, Map<String, Object> values) {
        if (values != null) {
            defaultValues.putAll(values);
        }
    }

    /** Keeps the fonts the consent screens use. */
    public static void handleFonts(Object fonts) {
        ChoiceCmp.fonts = fonts;
    }
}
