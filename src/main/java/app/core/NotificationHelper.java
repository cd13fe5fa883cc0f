/*
 * Builds the intent that opens the main activity from a watch-update notification and schedules
 * the periodic background worker behind those notifications. enabledState starts false and is also
 * exposed as flag, so both names share one state flow. buildIntent chooses between a plain launch
 * with a boolean extra and a deep-link VIEW intent. scheduleWatchNotifications enqueues work only
 * while a shared preference allows it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.ixroro.dijlatv.MainActivity;
import com.ixroro.dijlatv.notifications.WatchNotificationWorker;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class NotificationHelper {
    public static final MutableBoolStateFlow enabledState;

    static {
        enabledState = EditorDefaults.stateOf(Boolean.FALSE);
    }

    /** The "opened from an updates notification" flag under the name the navigation code reads. */
    public static final MutableBoolStateFlow flag = enabledState;

    public static Intent buildIntent(Context context, WatchUpdate update) {
        Intent addFlags = new Intent(context, MainActivity.class).addFlags(805306368);
        // A null update yields a plain launch carrying only the boolean extra, with no action or
        // data.
        if (update == null) {
            Intent putExtra = addFlags.putExtra("madflix_updates", true);
            return putExtra;
        }
        // For content id abc with season 2 and episode 5, the path ends in watch/abc with the
        // query season=2&episode=5; a null season or episode leaves that parameter out.
        Uri.Builder appendPath = new Uri.Builder().scheme("https").authority("app-links.example").appendPath("watch").appendPath(update.contentId);
        Number season = update.season;
        if (season != null) {
            appendPath.appendQueryParameter("season", String.valueOf(season.intValue()));
        }
        Number episode = update.episode;
        if (episode != null) {
            appendPath.appendQueryParameter("episode", String.valueOf(episode.intValue()));
        }
        Intent data = addFlags.setAction("android.intent.action.VIEW").setData(appendPath.build());
        return data;
    }

    public static void scheduleWatchNotifications(Context context) {
        // The preference defaults to true, so work is scheduled unless it was turned off; when it
        // is off, nothing is enqueued or cancelled.
        if (context.getSharedPreferences("watch-notifications-v124", 0).getBoolean("enabled", true)) {
            TimeUnit repeatUnit = TimeUnit.HOURS;
            // Repeats every 12 hours with a 2-hour flex window.
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(WatchNotificationWorker.class, 12L, repeatUnit, 2L, repeatUnit);
            Set contentUriTriggers = SetUtils.toSet(new LinkedHashSet<>());
            builder.setConstraints(new Constraints(NetworkType.CONNECTED, false, false, true, false, -1L, -1L, contentUriTriggers));
            TimeUnit delayUnit = TimeUnit.SECONDS;
            builder.setInitialDelay(30L, delayUnit);
            // Overflow guard: the current time plus the 30-second delay must fit in a long,
            // otherwise an illegal argument is raised instead of building the request.
            if (Long.MAX_VALUE - System.currentTimeMillis() > delayUnit.toMillis(30L)) {
                PeriodicWorkRequest request = builder.build();
                WorkManager workManager = WorkManager.getInstance(context);
                // KEEP leaves an already enqueued request with this unique name untouched, so
                // repeated calls do not reset the schedule.
                workManager.enqueueUniquePeriodicWork("madflix-watch-updates-v124", ExistingPeriodicWorkPolicy.KEEP, request);
                return;
            }
            Logger2.throwIllegalArgument("The given initial delay is too large and will cause an overflow!");
        }
    }
}
