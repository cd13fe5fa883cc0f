/*
 * Builds and posts watch-update notifications from a background WorkManager job. doWork reads the
 * user's watch progress and checks a rotating subset of titles against the catalog. It queues
 * entries in WatchNotificationStore for new episodes, related works, new catalog arrivals and one
 * resume reminder, and keeps per-title baselines and next-episode hints in the store's
 * preferences. postPendingNotifications then filters the stored entries, posts at most one grouped
 * notification under a fixed id, marks the entries it covered as notified and records the send
 * time for the quota. Queuing happens before posting, and posting runs under a shared lock.
 */
package com.ixroro.dijlatv.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.CatalogApi
import app.core.ContentType
import app.core.NotificationLocks
import app.core.NotificationQuota
import app.core.SignatureVerifier
import app.core.WatchNotificationEntry
import app.core.WatchNotificationIntents
import app.core.WatchNotificationStore
import app.core.WatchProgressStore
import com.ixroro.dijlatv.R
import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalDate
import java.util.concurrent.CancellationException

/**
 * 🔔 The core of the update system: it builds the list from what the user is watching,
 * decides which shows have fresh episodes, and then pushes a group notification for
 * only new, unseen items.
 */
class WatchNotificationWorker(
    context: Context, parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    companion object {
        private const val CHANNEL_ID = "watch_updates_v124"
        /**
         * Fixed notification id, also used as the PendingIntent request code, so each post
         * replaces the previous grouped notification instead of adding another one.
         */
        private const val SUMMARY_ID = 12401
        /**
         * Upper bound on entries shown in one notification. When non-reminders are shown, pending
         * entries beyond this bound are still marked notified (see sentIds).
         */
        private const val MAX_ITEMS = 6
        /**
         * Only the first three titles of a multi-entry notification go into the collapsed text
         * line.
         */
        private const val MAX_TITLES_SHOWN = 3

        /**
         * Returns one of two prebuilt strings; the caller builds both, since they are plain
         * arguments.
         */
        @JvmStatic
        fun localized(english: String, arabic: String, isArabic: Boolean): String {
            if (isArabic) {
                return arabic
            }
            return english
        }

        /** Posts one grouped notification for the stored entries that were not notified yet. */
        @JvmStatic
        fun postPendingNotifications(context: Context, store: WatchNotificationStore, now: Long, isArabic: Boolean) {
            val prefs = store.prefs
            // Stops early when the user switched updates off, or when NotificationQuota.canSend
            // returns false for now and the send times stored under "sent".
            if (!prefs.getBoolean("enabled", true) || !NotificationQuota.canSend(now, store.sentTimes())) return
            // From API 33 the runtime POST_NOTIFICATIONS permission must be granted (0 is
            // PERMISSION_GRANTED); below that only the app-level switch checked next applies.
            if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) return
            val manager = NotificationManagerCompat.from(context)
            if (!manager.areNotificationsEnabled()) return

            // Keeps entries that are not yet notified, in an enabled category, not muted and
            // younger than seven days (604800000 ms); the sort puts the newest first.
            val pending = store.loadEntries()
                .filter {
                    !it.notified && store.isCategoryEnabled(it.category) && !store.isMuted(it.contentKey) &&
                        now - it.createdAt < 604800000L
                }
                // Reminders are held back while the app was opened during the last day.
                .filterNot { it.category == "reminders" && now - prefs.getLong("lastOpened", now) < 86400000L }
                .sortedWith(compareByDescending { it.createdAt })
            if (pending.isEmpty()) return

            val systemManager = context.getSystemService(NotificationManager::class.java)!!
            // Creating a channel that already exists only updates its name and description, so
            // this can run on every post while the importance the user chose is kept.
            val channel = NotificationChannel(
                CHANNEL_ID,
                if (isArabic) "\u062a\u062d\u062f\u064a\u062b\u0627\u062a \u0627\u0644\u0645\u0634\u0627\u0647\u062f\u0629"
                else "Watching updates",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            channel.description = if (isArabic)
                "\u062d\u0644\u0642\u0627\u062a \u062c\u062f\u064a\u062f\u0629 \u0648\u0623\u0639\u0645\u0627\u0644 \u0645\u0631\u062a\u0628\u0637\u0629 \u0648\u062a\u0630\u0643\u064a\u0631\u0627\u062a \u0627\u062e\u062a\u064a\u0627\u0631\u064a\u0629"
            else "New episodes, story connections and optional reminders"
            systemManager.createNotificationChannel(channel)
            val existing = systemManager.getNotificationChannel(CHANNEL_ID)
            // A channel the user turned off reports IMPORTANCE_NONE; returning here skips the
            // marking below, so the entries stay unnotified for a later attempt.
            if (existing != null && existing.importance == NotificationManager.IMPORTANCE_NONE) return

            // Reminders are only shown when nothing else is pending, and then just one.
            val primary = pending.filter { it.category != "reminders" }
            // Reminders appear only when nothing else is pending. Example: three episode entries
            // plus two reminders show the three episode entries; with only two reminders pending,
            // just the newest reminder is shown.
            val shown = (if (primary.isEmpty()) pending.take(1) else primary).take(MAX_ITEMS)
            // A single entry uses its own title and body; several entries get a generic title.
            val title = if (shown.size == 1) shown[0].title
            else if (isArabic) "\u062c\u062f\u064a\u062f\u0643 \u0641\u064a MADFLIX"
            else "Your MADFLIX updates"
            val text = if (shown.size == 1) shown[0].body
            else shown.take(MAX_TITLES_SHOWN).joinToString("") { it.title }

            // With one entry the intent is built for that entry; with several, open receives null.
            // FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent under the same
            // request code.
            val contentIntent = PendingIntent.getActivity(
                context, SUMMARY_ID,
                WatchNotificationIntents.open(context, if (shown.size == 1) shown[0] else null),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // The expanded view lists every shown entry, up to six, one line each.
            val style = NotificationCompat.InboxStyle().setBigContentTitle(title)
            for (entry in shown) {
                style.addLine(entry.title + "" + entry.body)
            }
            // setOnlyAlertOnce keeps a replacement under the same id from alerting again while the
            // notification is still showing.
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_updates)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(style)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setCategory("recommendation")
                .build()
            manager.notify(SUMMARY_ID, notification)

            // When any non-reminder was shown, every pending non-reminder is marked, including
            // those cut off by MAX_ITEMS: eight pending episode entries show six and mark all
            // eight. Reminders are marked only when a reminder was the entry shown.
            val sentIds = if (shown.any { it.category != "reminders" })
                pending.filter { it.category != "reminders" }.map { it.id }.toSet()
            else shown.map { it.id }.toSet()
            // The entries are loaded again instead of reusing the filtered list, so entries
            // excluded by the filters are written back unchanged and only the ids in sentIds are
            // rebuilt with notified set to true.
            store.saveEntries(store.loadEntries().map {
                if (it.id in sentIds) WatchNotificationEntry(
                    it.id, it.contentKey, it.title, it.body, it.category, it.createdAt, it.season, it.episode, true,
                ) else it
            })
            // Send times older than a day are dropped and this send is appended, so the stored
            // list only covers the last 24 hours for the quota check.
            prefs.edit().putString(
                "sent",
                (store.sentTimes().filter { it > now - 86400000L } + now).joinToString(","),
            ).apply()
        }
    }

    /**
     * Each run queues entries from three sources and then posts them; the returned Result tells
     * WorkManager whether to retry.
     */
    override suspend fun doWork(): Result {
        val ctx = applicationContext
        // An invalid signature ends the work as failed, which WorkManager does not retry.
        if (!SignatureVerifier.hasValidSignature(ctx)) return Result.failure()
        val store = WatchNotificationStore(ctx)
        // Returns success rather than failure when updates are off, so the work counts as done.
        if (!store.prefs.getBoolean("enabled", true)) return Result.success()
        val nowMs = System.currentTimeMillis()
        val prefs = ctx.getSharedPreferences("", Context.MODE_PRIVATE)
        val language = prefs.getString("interface_language", "") ?: ""
        val isArabic = (if (!language.isBlank()) language else "") == ""
        val catalog = CatalogApi(ctx)
        // 🎬 1) What you are actually watching — with the episode it was last left on.
        val progress = WatchProgressStore(ctx).getAll().filter { !store.isMuted(it.item.key) }
        // Keys of every unmuted title in progress; used to skip related works and arrivals the
        // user already has.
        val watchedKeys = progress.map { it.item.key }.toSet()
        // Set once any title or content type has actually been checked. It stays false when every
        // lookup returned nothing, which leads to a retry at the end.
        var checkedAny = false
        try {
            // The epoch day changes daily, which rotates which of the older titles get checked.
            val dayIndex = LocalDate.now().toEpochDay().toInt()
            val recent = progress.take(2)
            var rest = progress.drop(2)
            if (rest.isNotEmpty()) {
                // After the first two entries of progress, a window of up to four titles is
                // checked each day. Example: ten remaining titles on day 19001 give offset 76004 %
                // 10 = 4, so titles 4 to 7 are checked; the next day the offset is 8, so 8, 9, 0
                // and 1 are checked.
                val offset = dayIndex * 4 % rest.size
                val tail = rest.drop(offset)
                rest = (tail + rest.take(offset)).take(4)
            }
            // distinctBy keeps the first occurrence of each key, so each title is fetched once per
            // run.
            val toCheck = (rest + recent).distinctBy { it.item.key }

            for (entry in toCheck) {
                val key = entry.item.key
                // Keys with this series prefix get a details object built from the episode list,
                // carrying the fields the code below reads: latest, episodeNumbers and seasons,
                // all under season 1. The highest episode number serves as both the latest episode
                // and the season's episode count.
                val details: JSONObject? = if (key.startsWith("akwam:series:")) {
                    val episodes = catalog.fetchEpisodes(key, 1, "")
                    val latestEpisode = episodes.maxByOrNull { it.number }
                    if (latestEpisode == null) null
                    else JSONObject()
                        .put("latest", JSONObject().put("season", 1).put("episode", latestEpisode.number))
                        .put("episodeNumbers", JSONArray(episodes.map { it.number }))
                        .put(
                            "seasons",
                            JSONArray().put(JSONObject().put("number", 1).put("episodeCount", latestEpisode.number)),
                        )
                } else if (key.startsWith("")) {
                    catalog.fetchDetails(key)
                } else {
                    null
                }
                // Titles without details are skipped and do not set checkedAny.
                if (details == null) continue

                // 🆕 New episode since the last run, ahead of where the user is.
                val latest = details.optJSONObject("latest")
                if (store.isCategoryEnabled("episodes") && latest != null) {
                    val episodeKey = "episode:" + key
                    val season = latest.optInt("season")
                    val episode = latest.optInt("episode")
                    // The baseline comes from an earlier run. With none saved, no entry is added
                    // and the current latest episode is only recorded as the baseline at the end
                    // of this block.
                    val saved = store.prefs.getString(episodeKey, null)?.split(*charArrayOf())
                    if (saved != null && saved.size == 2) {
                        val savedSeason = saved[0].toIntOrNull() ?: 0
                        val savedEpisode = saved[1].toIntOrNull() ?: 0
                        // Season is compared first, then episode: a latest of S2E1 beats a saved
                        // S1E10.
                        if (season > savedSeason || season == savedSeason && episode > savedEpisode) {
                            val watchedSeason = entry.season ?: 0
                            val watchedEpisode = entry.episode ?: 0
                            // A second check against the user's own position stops an episode they
                            // already reached from being announced; missing progress counts as
                            // season 0, episode 0.
                            if (season > watchedSeason || season == watchedSeason && episode > watchedEpisode) {
                                store.add(
                                    WatchNotificationEntry(
                                        key + ":" + season + ":" + episode, entry.item.key, entry.item.title,
                                        localized(
                                            "New episode listed: Season " + season + ", Episode " + episode,
                                            "\u0623\u064f\u0636\u064a\u0641\u062a \u062d\u0644\u0642\u0629: \u0627\u0644\u0645\u0648\u0633\u0645 " +
                                                season + "\u060c \u0627\u0644\u062d\u0644\u0642\u0629 " + episode,
                                            isArabic,
                                        ),
                                        "episodes", nowMs, season, episode,
                                    )
                                )
                            }
                        }
                    }
                    // The baseline is overwritten on every run, so an entry for a new episode is
                    // added only in the run that first sees it.
                    store.prefs.edit().putString(episodeKey, season.toString() + ":" + episode).apply()
                }

                // 📦 Remember the next episode to watch, as long as it is already listed.
                if (latest != null && entry.item.type == ContentType.SERIES) {
                    // A missing season or episode in progress defaults to 1 here, unlike the 0
                    // used in the new-episode check.
                    val currentSeason = entry.season ?: 1
                    var currentEpisode = entry.episode ?: 1
                    val seasons = details.optJSONArray("seasons") ?: JSONArray()
                    val seasonObjects = (0 until seasons.length()).map { seasons.getJSONObject(it) }
                    val currentSeasonInfo = seasonObjects.firstOrNull { it.optInt("number") == currentSeason }
                    val seasonNumbers = (0 until seasons.length()).map { seasons.getJSONObject(it).optInt("number") }
                    val laterSeason = seasonNumbers.filter { it > currentSeason }.minOrNull()
                    // Below 95% watched, the current episode is still the next one. Otherwise the
                    // next one is the smallest listed episode number above the current one for
                    // keys of that prefix, else the next episode within the season's episodeCount,
                    // else episode 1 of the lowest later season.
                    val next: Pair<Int, Int>? = if (entry.progressFraction() < 0.95f) {
                        currentSeason to currentEpisode
                    } else if (key.startsWith("akwam:")) {
                        val numbers = details.optJSONArray("episodeNumbers") ?: JSONArray()
                        val nextEpisode = (0 until numbers.length()).map { numbers.optInt(it) }
                            .filter { it > currentEpisode }.minOrNull()
                        if (nextEpisode != null) currentSeason to nextEpisode else null
                    } else if (currentEpisode < (currentSeasonInfo?.optInt("episodeCount") ?: 0)) {
                        // Example: S1E4 finished with an episodeCount of 8 gives a hint of S1E5.
                        currentEpisode++
                        currentSeason to currentEpisode
                    } else if (laterSeason != null) {
                        laterSeason to 1
                    } else {
                        null
                    }
                    val latestSeason = latest.optInt("season")
                    val latestEpisode = latest.optInt("episode")
                    // The hint is kept only if it does not go past the latest listed episode: a
                    // next of S2E1 with a latest of S1E10 is removed.
                    if (next != null && next.first <= latestSeason &&
                        (next.first != latestSeason || next.second <= latestEpisode)
                    ) {
                        store.prefs.edit().putString("next:" + key, next.first.toString() + ":" + next.second).apply()
                    } else {
                        // Removing the hint also clears a stale one, and the reminder check below
                        // tests for it with contains.
                        store.prefs.edit().remove("next:" + key).apply()
                    }
                }

                // 🔗 One related work once the user is near the point it follows.
                if (store.isCategoryEnabled("related") && entry.progressFraction() >= 0.9f) {
                    val related = details.optJSONArray("related") ?: JSONArray()
                    for (index in 0 until related.length()) {
                        val relatedItem = related.getJSONObject(index)
                        val relatedKey = relatedItem.optString("key")
                        val afterSeason = relatedItem.optInt("afterSeason")
                        val afterEpisode = relatedItem.optInt("afterEpisode")
                        // Related works that the user already has in progress, or has muted, are
                        // skipped.
                        if (relatedKey in watchedKeys) continue
                        if (store.isMuted(relatedKey)) continue
                        // An afterSeason of 0 or missing lets the work be offered at any point;
                        // otherwise the user's position must have reached afterSeason and
                        // afterEpisode.
                        if (afterSeason > 0) {
                            if ((entry.season ?: 0) < afterSeason) continue
                            if ((entry.season ?: 0) == afterSeason && (entry.episode ?: 0) < afterEpisode) continue
                        }
                        val relation = relatedItem.optString("relation")
                        // Any relation other than the two named ones gets the collection wording.
                        val body = if (relation == "story-finale") {
                            localized(
                                "The story continues after " + entry.item.title,
                                "\u062a\u0643\u0645\u0644\u0629 \u0627\u0644\u0642\u0635\u0629 \u0628\u0639\u062f " + entry.item.title,
                                isArabic,
                            )
                        } else if (relation == "spin-off") {
                            localized(
                                "A spin-off connected to " + entry.item.title,
                                "\u0639\u0645\u0644 \u0645\u0634\u062a\u0642 \u0645\u0631\u062a\u0628\u0637 \u0628\u0640 " + entry.item.title,
                                isArabic,
                            )
                        } else {
                            localized(
                                "A later film in the " + entry.item.title + " collection",
                                "\u0641\u064a\u0644\u0645 \u0644\u0627\u062d\u0642 \u0645\u0646 \u0645\u062c\u0645\u0648\u0639\u0629 " + entry.item.title,
                                isArabic,
                            )
                        }
                        // The id depends only on the related key, so the same related work gets
                        // the same id from every run and every parent title.
                        store.add(
                            WatchNotificationEntry(
                                "related:" + relatedKey, relatedKey, relatedItem.optString("title"), body,
                                "related", nowMs,
                            )
                        )
                        // Stops after the first related work that qualifies, so at most one is
                        // queued per title per run.
                        break
                    }
                }
                // Reached only for titles whose details were found.
                checkedAny = true
            }

            // 🆕 2) Newly released catalog titles, per content type, that were not seen before.
            if (store.isCategoryEnabled("arrivals")) {
                val catalogLanguage = store.prefs.getString("catalogLanguage", if (isArabic) "" else "") ?: ""
                for (type in ContentType.entries) {
                    // Each content type is browsed for its new list; an empty page is skipped and
                    // leaves checkedAny unchanged.
                    val page = catalog.browse(type, "new", catalogLanguage)
                    if (page.items.isEmpty()) continue
                    if (page.items.isEmpty() &&
                        setOf("offline", "request-error", "parse-error", "error").contains(page.status)
                    ) continue
                    val today = LocalDate.now().toString()
                    // releaseDate is compared as text against today's ISO date, which orders
                    // correctly for yyyy-MM-dd values; blank and future dates are left out.
                    val released = page.items.filter { !it.releaseDate.isBlank() && it.releaseDate <= today }
                    val seenKey = "arrivals:" + catalogLanguage + ":" + type.name
                    val seen = store.prefs.getStringSet(seenKey, null)
                    // The first run only records what is already there.
                    if (seen != null) {
                        // At most eight arrivals per content type per run, skipping titles already
                        // in progress.
                        released.filter { it.key !in seen && it.key !in watchedKeys }.take(8).forEach {
                            store.add(
                                WatchNotificationEntry(
                                    "arrival:" + it.key, it.key, it.title,
                                    localized(
                                        "New in your MADFLIX catalog",
                                        "\u062c\u062f\u064a\u062f \u0641\u064a \u0645\u0643\u062a\u0628\u0629 MADFLIX",
                                        isArabic,
                                    ),
                                    "arrivals", nowMs,
                                )
                            )
                        }
                    }
                    // The first run writes the seen set here, so later runs have a list to compare
                    // against. Every released key is added, and the stored set is capped at 500
                    // keys.
                    store.prefs.edit().putStringSet(
                        seenKey,
                        ((seen ?: emptySet()) + released.map { it.key }).toList().takeLast(500).toSet(),
                    ).apply()
                    checkedAny = true
                }
            }

            // 🔎 3) One reminder for a series left unfinished for a day or more this week.
            if (store.isCategoryEnabled("reminders")) {
                // firstOrNull takes the first qualifying series in progress order, so at most one
                // reminder is queued per run.
                val candidate = progress.firstOrNull { entry ->
                    if (entry.item.type != ContentType.SERIES) return@firstOrNull false
                    val updatedAt = entry.updatedAt
                    val lastOpened = store.prefs.getLong("lastOpened", nowMs)
                    val position = entry.positionMs
                    val duration = entry.durationMs
                    val weekAgo = nowMs - 604800000L
                    val dayAgo = nowMs - 86400000L
                    // Mid-episode case: the last update was one to seven days ago, the app has not
                    // been opened for a day, at least five minutes (300000 ms) were watched, under
                    // 95% is done and more than 90 seconds remain. Example: 30 minutes into a
                    // 45-minute episode qualifies.
                    if (updatedAt <= dayAgo && weekAgo <= updatedAt && nowMs - lastOpened >= 86400000L &&
                        position >= 300000L && duration > 0L &&
                        position.toDouble() / duration < 0.95 && duration - position > 90000L
                    ) return@firstOrNull true
                    // Finished-episode case: the same time window applies, but only when a
                    // next-episode hint was stored above.
                    entry.progressFraction() >= 0.95f && weekAgo <= updatedAt && updatedAt <= dayAgo &&
                        nowMs - store.prefs.getLong("lastOpened", nowMs) >= 86400000L &&
                        store.prefs.contains("next:" + entry.item.key)
                }
                if (candidate != null) {
                    // A stored hint, when present, sets the reminder's season and episode;
                    // otherwise the progress position is used.
                    val next = store.prefs.getString("next:" + candidate.item.key, null)?.split(*charArrayOf())
                    val season = next?.getOrNull(0)?.toIntOrNull() ?: candidate.season
                    val episode = next?.getOrNull(1)?.toIntOrNull() ?: candidate.episode
                    // The id includes updatedAt, so a new reminder id appears only after the
                    // progress changes.
                    store.add(
                        WatchNotificationEntry(
                            "resume:" + candidate.item.key + ":" + candidate.updatedAt,
                            candidate.item.key, candidate.item.title,
                            localized(
                                "Ready to continue watching?",
                                "\u0647\u0644 \u062a\u0631\u063a\u0628 \u0628\u0645\u062a\u0627\u0628\u0639\u0629 \u0627\u0644\u0645\u0634\u0627\u0647\u062f\u0629\u061f",
                                isArabic,
                            ),
                            "reminders", nowMs, season, episode,
                        )
                    )
                }
            }

            // Posting reads, notifies and rewrites the stored entries; holding
            // NotificationLocks.postLock serializes that sequence with any other code taking the
            // same lock.
            synchronized(NotificationLocks.postLock) {
                postPendingNotifications(ctx, store, nowMs, isArabic)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the stop reaches the coroutine and WorkManager instead
            // of being handled as an error.
            throw e
        } catch (e: Exception) {
            // Other errors retry while runAttemptCount is 0 or 1, then end as success so no
            // further attempts are requested.
            return if (runAttemptCount < 2) Result.retry() else Result.success()
        }
        // When progress exists but no title or content type was checked, the run retries under the
        // same two-attempt limit.
        if (!checkedAny && progress.isNotEmpty() && runAttemptCount < 2) {
            return Result.retry()
        }
        return Result.success()
    }
}
