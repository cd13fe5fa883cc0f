/*
 * Starts MainActivity under Robolectric, where the signature check fails: the activity shows the
 * error screen and skips its usual setup, so no app-open analytics event and no device_type
 * session property are recorded. A second test delivers intents straight to onNewIntent on a
 * created activity and reads the two static flows they update: NotificationHelper.enabledState for
 * a notification tap and DeepLinkParser.deepLinkFlow for a watch link.
 */
package com.ixroro.dijlatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.core.ComposeHostView;
import app.core.DeepLinkParser;
import app.core.DeepLinkRequest;
import app.core.MeasurementService;
import app.core.NotificationHelper;
import app.core.TelemetryHub;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start: the signature check fails here, so MainActivity shows its error screen and stops. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The method counts the recorded events named for an app open in the analytics instance's
     * measurement service.
     */
    private static long appOpens(MainActivity activity) {
        return FirebaseAnalytics.getInstance(activity).a.measurementService.events.stream()
                .filter((MeasurementService.Event e) -> e.name.equals("madflix_app_open")).count();
    }

    @Test
    public void startShowsTheErrorScreenAndSkipsTheSetup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // Idling lets the composition settle before the view tree is described.
        ShadowLooper.idleMainLooper();
        String screen = ComposeHostView.describe(activity.findViewById(android.R.id.content));
        // The description quotes visible texts, so the quotes make this match the whole string.
        assertTrue(screen, screen.contains("\"" + activity.getString(R.string.official_install_required) + "\""));
        assertFalse(screen.contains("ComposeHostView"));
        assertEquals(0, appOpens(activity));
        // The session holds no device_type property, which shows the setup was skipped.
        assertFalse(TelemetryHub.getInstance().session.properties.containsKey("device_type"));
    }

    @Test
    public void notificationTapAndWatchLinkReachTheirFlows() {
        // Both flows are static, so they are reset to known values before the intents arrive.
        NotificationHelper.enabledState.setValue(false);
        DeepLinkParser.deepLinkFlow.setValue(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

        // An intent without the updates extra changes neither flow.
        activity.onNewIntent(new Intent(activity, MainActivity.class));
        assertEquals(false, NotificationHelper.enabledState.getValue());
        assertNull(DeepLinkParser.deepLinkFlow.getValue());

        // The extra must be the boolean true, not a string, to set the flag.
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("madflix_updates", true));
        assertEquals(true, NotificationHelper.enabledState.getValue());

        // The path segment after /watch/ becomes rawId, and the season and episode query values
        // are parsed into Integers.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-links.example/watch/akwam:series:42?season=2&episode=5")));
        DeepLinkRequest request = (DeepLinkRequest) DeepLinkParser.deepLinkFlow.getValue();
        assertEquals("akwam:series:42", request.rawId);
        assertEquals(Integer.valueOf(2), request.season);
        assertEquals(Integer.valueOf(5), request.episode);
    }
}
