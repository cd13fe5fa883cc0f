package app.core;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Reads a VIEW intent's link into deepLinkFlow: https://app-links.example/watch/<contentId> with
 * optional season and episode parameters (as NotificationHelper.buildIntent makes them), or a raw
 * live:<id>. Other intents leave the flow alone.
 */
public final class DeepLinkParser {
    /** The link waiting to be opened (a DeepLinkRequest), or null; the screen clears it when handled. */
    public static final MutableBoolStateFlow deepLinkFlow = new MutableBoolStateFlow(null);

    private DeepLinkParser() {
    }

    public static void handleDeepLink(Intent intent) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        DeepLinkRequest request = parse(intent.getData());
        if (request != null) {
            deepLinkFlow.setValue(request);
        }
    }

    /** The request a link names, or null when it is not one of the app's links. */
    public static DeepLinkRequest parse(Uri uri) {
        if ("live".equals(uri.getScheme())) {
            String id = uri.getSchemeSpecificPart();
            return id == null || StringsKt.isBlank(id) ? null : new DeepLinkRequest("live:" + id, null, null);
        }
        if (!"https".equals(uri.getScheme()) || !"app-links.example".equals(uri.getHost())) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        if (segments.size() != 2 || !"watch".equals(segments.get(0)) || StringsKt.isBlank(segments.get(1))) {
            return null;
        }
        return new DeepLinkRequest(segments.get(1), intParameter(uri, "season"), intParameter(uri, "episode"));
    }

    private static Integer intParameter(Uri uri, String name) {
        String value = uri.getQueryParameter(name);
        return value == null ? null : StringsKt.toIntOrNull(value);
    }
}
