/*
 * Runs one of two suspend jobs, picked by the constructor that built the instance. The first job
 * waits briefly while ads are enabled and the home live view is shown, then prefetches the
 * selected channel and the recent ones one at a time with pauses between them. The second job
 * loops until cancelled: it fetches the remote config on the IO dispatcher and publishes it. It
 * then turns the config's minute values into bounded millisecond timings on the shared
 * EventHandler, logs an analytics event and crash keys, and sleeps for the config's refresh
 * interval.
 */
package app.core

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Either prefetches ads for the selected and recent channels, or keeps reloading the ad config,
 * applies its timings and reports it to analytics.
 */
class AdConfigRefresher {
    /**
     * 0 selects the prefetch job and any other value the config loop; each constructor sets it and
     * fills only the fields its job reads, leaving the rest null, so the !! reads hold only inside
     * the matching branch.
     */
    private var variant: Int = 0

    private var skipPrefetch: Boolean = false
    private var adsEnabledState: ObservableValue<Boolean>? = null
    private var viewModeState: ObservableValue<LiveViewMode?>? = null
    private var channelsState: ObservableValue<List<Channel>>? = null
    private var selectedChannelIdState: ObservableValue<String?>? = null
    private var recentChannelIdsState: ObservableValue<Set<String>>? = null
    private var channelSource: ChannelSource? = null

    private var refreshEnabled: Boolean = false
    private var configStore: RemoteConfigStore? = null
    private var context: Context? = null
    private var fallbackConfig: ConfigResult? = null
    private var adTimings: EventHandler? = null
    private var rolloutKey: String? = null
    private var configState: ObservableValue<ConfigResult?>? = null
    private var consentState: ObservableValue<Boolean>? = null

    suspend operator fun invoke(
    ) {
        when (variant) {
            0 -> {
                if (!adsEnabledState!!.value || viewModeState!!.value !is LiveViewModeHome || skipPrefetch) return
                delay(2_200L)
                // The fallback is the first enabled channel with stream URLs; when none exists it
                // is an empty id, which the blank filter below drops.
                val defaultActive = channelsState!!.value.firstOrNull { it.enabled && it.streamUrls.isNotEmpty() }?.id ?: ""
                val ids = if (skipPrefetch) listOf(
                    (selectedChannelIdState!!.value ?: defaultActive)
                )
                else buildList {
                    // The selected id goes first, so it is prefetched before any recent one; the
                    // first element of the recent set is skipped.
                    add(selectedChannelIdState!!.value ?: defaultActive)
                    addAll(
                        recentChannelIdsState!!.value.toList().drop(1)
                    )
                }
                // distinct() keeps a selected channel that also appears among the recent ids from
                // being fetched twice.
                for (id in ids.filter { !it.isBlank() }.distinct()) {
                    // The id is looked up again so that only enabled, playable channels are handed
                    // to the task; unknown ids are skipped.
                    val channel = channelsState!!.value.firstOrNull { it.id == id && it.enabled && it.isPlayable() }
                    if (channel != null) {
                        TimeoutRunner.runWithin(7_000L, ChannelPrefetchTask(
                            channelSource!!, channel, null, 0
                        ))
                    }
                    // The 700 ms pause follows every id, even one that matched no channel.
                    delay(700L)
                }
            }

            else -> {
                if (!refreshEnabled) return
                // The loop has no exit of its own; it ends only when the coroutine is cancelled,
                // typically while suspended in delay.
                while (true) {
                    val packageName = context!!.packageName
                    // The fetch runs on Dispatchers.IO, and the result is cast, so anything other
                    // than a ConfigResult throws ClassCastException.
                    val config = withContext(Dispatchers.IO) {
                        FrameRunner.run(FetchTask(configStore!!, fallbackConfig!!, packageName, null, 3))
                    } as ConfigResult
                    // The new config is published before the timings below are changed.
                    configState!!.value = config
                    val breakSettings = config.tv
                    // For example, 15 break minutes become 900_000 ms, which lies inside the
                    // 300_000 to 7_200_000 range passed to Closeables.clamp.
                    val breakMs = breakSettings.breakMinutes * 60_000L
                    val cooldownMs = breakSettings.retryMinutes * 60_000L
                    adTimings!!.breakIntervalMs =
                        Closeables.clamp(
                            breakMs,
                            300_000L,
                            7_200_000L
                        )
                    // The next break is set to the same bounded value as the interval.
                    adTimings!!.nextBreakMs =
                        Closeables.clamp(
                            breakMs,
                            300_000L,
                            7_200_000L
                        )
                    // The retry minutes use a narrower range of 60_000 to 1_800_000 ms.
                    adTimings!!.cooldownMs =
                        Closeables.clamp(
                            cooldownMs,
                            60_000L,
                            1_800_000L
                        )
                    val eligible = config.isInRollout(rolloutKey!!)
                    val consentReady = consentState!!.value
                    val appContext = AnalyticsLogger2.context
                    // Without an analytics context, only the logging is skipped; the config and
                    // timings set above still apply.
                    if (appContext != null) {
                        val mode = config.mode.name().lowercase(Locale.ROOT)
                        val analytics = FirebaseAnalytics.getInstance(appContext)
                        val bundle = Bundle()
                        bundle.putString("mode", mode)
                        // Version and source are cut to 40 and 20 characters for analytics, but
                        // the crash keys below get the full strings.
                        bundle.putString("config_version", config.configVersion.take(40))
                        bundle.putString("config_source", config.source.take(20))
                        bundle.putLong("rollout_percent", config.rolloutPercent.toLong())
                        // The analytics event stores the booleans as 1 or 0, while the crash keys
                        // store them as "true" or "false".
                        bundle.putLong("eligible", if (eligible) 1L else 0L)
                        bundle.putLong("consent_ready", if (consentReady) 1L else 0L)
                        bundle.putLong("break_minutes", config.tv.breakMinutes.toLong())
                        analytics.logEvent("madflix_tv_ad_config", bundle)
                        // Crash report keys are written on the reporter's worker queue.
                        val crashReporter = CrashReporter.getInstance()
                        val modeCore = crashReporter.core
                        modeCore.workers.commonQueue.submit(CustomKeyTask(modeCore, "tv_ad_mode", mode, 8))
                        val configVersion = config.configVersion
                        val versionCore = crashReporter.core
                        versionCore.workers.commonQueue.submit(CustomKeyTask(versionCore, "tv_ad_config_version", configVersion, 8))
                        val configSource = config.source
                        val sourceCore = crashReporter.core
                        sourceCore.workers.commonQueue.submit(CustomKeyTask(sourceCore, "tv_ad_config_source", configSource, 8))
                        val eligibleCore = crashReporter.core
                        val eligibleText = eligible.toString()
                        eligibleCore.workers.commonQueue.submit(CustomKeyTask(eligibleCore, "tv_ad_rollout_eligible", eligibleText, 8))
                        val consentCore = crashReporter.core
                        val consentText = consentReady.toString()
                        consentCore.workers.commonQueue.submit(CustomKeyTask(consentCore, "tv_ad_consent_ready", consentText, 8))
                    }
                    // The wait before the next fetch comes from the config itself, with a range of
                    // one minute to one hour.
                    delay(
                        Closeables.clamp(
                            config.refreshAfterMs,
                            60_000L,
                            3_600_000L
                        )
                    )
                }
            }
        }

    }

    /**
     * Builds the prefetch job, which reads only the channel and view states given here.
     */
    constructor(
        skipPrefetch: Boolean,
        adsEnabledState: ObservableValue<Boolean>,
        viewModeState: ObservableValue<LiveViewMode?>,
        channelsState: ObservableValue<List<Channel>>,
        selectedChannelIdState: ObservableValue<String?>,
        recentChannelIdsState: ObservableValue<Set<String>>,
        channelSource: ChannelSource,
    ) {
        this.variant = 0
        this.skipPrefetch = skipPrefetch
        this.adsEnabledState = adsEnabledState
        this.viewModeState = viewModeState
        this.channelsState = channelsState
        this.selectedChannelIdState = selectedChannelIdState
        this.recentChannelIdsState = recentChannelIdsState
        this.channelSource = channelSource
    }

    /**
     * Builds the config refresh job, which does nothing when refreshEnabled is false.
     */
    constructor(
        refreshEnabled: Boolean,
        configStore: RemoteConfigStore,
        context: Context,
        fallbackConfig: ConfigResult,
        adTimings: EventHandler,
        rolloutKey: String,
        configState: ObservableValue<ConfigResult?>,
        consentState: ObservableValue<Boolean>,
    ) {

        variant = 1
        this.refreshEnabled = refreshEnabled
        this.configStore = configStore
        this.context = context
        this.fallbackConfig = fallbackConfig
        this.adTimings = adTimings
        this.rolloutKey = rolloutKey
        this.configState = configState
        this.consentState = consentState
    }


}
