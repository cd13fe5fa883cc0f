package app.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

/** JSON and modifier helpers under the name the app's files call. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** A handler of looper whose messages are not held back by sync barriers (Handler.createAsync). */
    public static android.os.Handler createHandler(android.os.Looper looper) {
        return android.os.Handler.createAsync(looper);
    }

    /** The elements of json's array under key, in order; an absent key gives an empty list. */
    public static ArrayList readList(String key, JSONObject json) {
        ArrayList list = new ArrayList();
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.opt(i));
            }
        }
        return list;
    }

    /**
     * A URL with surrounding white space removed; blank or "null" gives "". With requireHttps only
     * https URLs are kept.
     */
    public static String cleanUrl(String url, boolean requireHttps) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.isEmpty() || trimmed.equalsIgnoreCase("null")) {
            return "";
        }
        if (requireHttps && !trimmed.regionMatches(true, 0, "https://", 0, 8)) {
            return "";
        }
        return trimmed;
    }

    /**
     * Compose's clickable: modifier followed by a click element. Mask bit 1 defaults enabled to
     * true; a disabled element keeps the click out.
     */
    /** modifier that asks for focus through requester (Compose's focusRequester). */
    public static ComposeState focusRequester(Modifier modifier, AccentColor requester) {
        return (ComposeState) requester.applyTo(modifier);
    }

    public static ComposeState clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        boolean on = (mask & 1) != 0 || enabled;
        Modifier result = modifier.with("focusable", Boolean.TRUE);
        return (ComposeState) (on ? result.with("clickable", onClick) : result);
    }

    /** The strings of json's array under key (empty when absent). */
    public static java.util.List<String> stringList(String key, org.json.JSONObject json) {
        java.util.List<String> values = new ArrayList<>();
        org.json.JSONArray array = json.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                values.add(array.optString(i));
            }
        }
        return values;
    }

    /** The app's default shared preferences (where the IAB consent keys live). */
    public static android.content.SharedPreferences getPreferences(android.content.Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", android.content.Context.MODE_PRIVATE);
    }
}
