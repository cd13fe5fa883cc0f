/*
 * A periodic WorkManager job downloads the announcements feed and stores the merged list as JSON
 * under the "list" key of private preferences. Static helpers serve the UI from the same
 * preferences. dismiss adds ids to the "dismissed" string set, which every later merge reads, and
 * rewrites the list at once. active filters the stored list by time window and flag, and watch
 * reports each write of "list".
 */
package com.ixroro.dijlatv.notifications

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.core.Announcement
import app.core.DisposableEffectResult
import app.core.ErrorScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * The in-app announcements: fetches the feed, keeps the entries that ErrorScreen.parseAnnouncements
 * passes for this build (a malformed feed keeps the last list), with the dismissals carried over
 * by ErrorScreen.markDismissed, in the "announcements" preferences that the main screen shows.
 */
class AnnouncementWorker(
    context: Context, parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    companion object {
        const val FEED_URL = "https://streamly.example/announcements/phone.json"
        private const val PREFS = "announcements"

        /** Keeps the feed check scheduled: every 12 hours while the network is up. */
        @JvmStatic
        fun schedule(context: Context) {
            // KEEP leaves a job already enqueued under this unique name as it is, so calling this
            // on every start does not restart the 12-hour period.
            val request = PeriodicWorkRequest.Builder(AnnouncementWorker::class.java, 12L, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("madflix-announcements", ExistingPeriodicWorkPolicy.KEEP, request)
        }

        /** The kept announcements that are still running at now and were not dismissed. */
        @JvmStatic
        fun active(context: Context, now: Long): List<Announcement> =
            load(prefs(context)).filter { !it.dismissed && it.publishedAt <= now && now < it.expiresAt }

        /** Dismisses one announcement for good: later feeds carry the flag over. */
        @JvmStatic
        fun dismiss(context: Context, id: String) {
            val prefs = prefs(context)
            // Kotlin's plus builds a new set, so the set returned by getStringSet is never changed
            // in place; a missing set counts as empty, and a repeated id adds nothing.
            prefs.edit().putStringSet("dismissed", (prefs.getStringSet("dismissed", null) ?: emptySet()) + id).apply()
            // The stored list is rewritten now too, so active stops returning the id without
            // waiting for the next feed check.
            save(prefs, ErrorScreen.markDismissed(load(prefs), load(prefs), setOf(id)))
        }

        /** Runs onChange each time the kept list is stored (a feed check or a dismissal), until the result is disposed. */
        @JvmStatic
        fun watch(context: Context, onChange: Runnable): DisposableEffectResult {
            val prefs = prefs(context)
            // Only writes to the "list" key call back; writing the "dismissed" set does not.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == "list") onChange.run() }
            prefs.registerOnSharedPreferenceChangeListener(listener)
            // SharedPreferences keeps listeners only weakly, so this lambda, which holds listener,
            // is what keeps the callback alive until dispose unregisters it.
            return DisposableEffectResult { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }

        private fun prefs(context: Context): SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        private fun load(prefs: SharedPreferences): List<Announcement> {
            // With nothing stored the default "[]" gives an empty list; an entry missing any of
            // the seven fields throws JSONException.
            val array = JSONArray(prefs.getString("list", "[]"))
            return (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                Announcement(
                    item.getLong("publishedAt"), item.getLong("expiresAt"), item.getString("id"), item.getString("title"),
                    item.getString("body"), item.getString("url"), item.getBoolean("dismissed"),
                )
            }
        }

        private fun save(prefs: SharedPreferences, list: List<*>) {
            val array = JSONArray()
            for (item in list) {
                val announcement = item as Announcement
                array.put(
                    JSONObject().put("publishedAt", announcement.publishedAt).put("expiresAt", announcement.expiresAt)
                        .put("id", announcement.id).put("title", announcement.title).put("body", announcement.body)
                        .put("url", announcement.url).put("dismissed", announcement.dismissed)
                )
            }
            // apply updates the in-memory values at once and writes to disk later, so a load
            // straight after sees the new list.
            prefs.edit().putString("list", array.toString()).apply()
        }
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val connection = URL(FEED_URL).openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            val json = try {
                // A non-200 status retries whatever the attempt count; the early return still
                // passes through the finally, which disconnects.
                if (connection.responseCode != 200) return@withContext Result.retry()
                connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
            } finally {
                connection.disconnect()
            }
            val fresh = ErrorScreen.parseAnnouncements(System.currentTimeMillis(), json, Locale.getDefault().toLanguageTag())
            val prefs = prefs(applicationContext)
            // The previously stored list and the whole dismissed set go in with the fresh entries;
            // storing the result fires any watch listeners.
            save(prefs, ErrorScreen.markDismissed(load(prefs), fresh, prefs.getStringSet("dismissed", null) ?: emptySet<String>()))
            Result.success()
        } catch (e: CancellationException) {
            // Coroutine cancellation uses this exception type, so rethrowing it lets the worker
            // stop instead of turning cancellation into a retry.
            throw e
        } catch (e: Exception) {
            // runAttemptCount starts at 0, so any other error retries on counts 0 and 1 and fails
            // on count 2.
            if (runAttemptCount < 2) Result.retry() else Result.failure()
        }
    }
}
