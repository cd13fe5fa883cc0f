/*
 * Samples the player every 250 ms. While it is playing, the tracker adds 250 ms to showMs, writes
 * position over duration into analytics, and logs each preview milestone once. Milestones are
 * judged against the accumulated playing time, not the player position, so paused time never
 * counts. Keys already in reportedKeys are skipped. The loop runs until cancelled or until a delay
 * fails.
 */
package app.core

import androidx.compose.runtime.MutableFloatState
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

/** Discover's ImpressionEffect: the preview's progress and its preview_2s, preview_5s and preview_<pct> events. */
class PreviewProgressTracker(
    @JvmField val player: ExoPlayer,
    @JvmField val analytics: MutableFloatState,
    @JvmField val item: FeedItem?,
    @JvmField val listener: DiscoverRepository,
    @JvmField val clock: MutableState,
    @JvmField val sink: MutableIntState,
    sm: Continuation2?
) : SuspendLambda(2, sm), Function2<Any?, Any?, Any?> {
    /**
     * Holds the names of milestones already logged; Set.add returning false blocks a repeat.
     */
    @JvmField var reportedKeys: MutableSet<Any?>? = null
    @JvmField var showMs: Long = 0L
    @JvmField var label: Int = 0

    /**
     * Copies every captured value into a new instance that runs on the given continuation.
     */
    override fun create(value: Any?, sm: Continuation2): Continuation2 {
        val clock = this.clock
        val sink = this.sink
        return PreviewProgressTracker(player, analytics, item, listener, clock, sink, sm)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation2) as PreviewProgressTracker).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        var showMs: Long
        val reportedKeys: MutableSet<Any?>?
        if (label != 0) {
            if (label != 1) {
                MaskInputFilter.throwStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            showMs = this.showMs
            reportedKeys = this.reportedKeys
            CoroutineHelpers.throwOnFailure(result)
        } else {
            CoroutineHelpers.throwOnFailure(result)
            reportedKeys = LinkedHashSet()
            showMs = 0L
            this.reportedKeys = reportedKeys
            this.showMs = showMs
            this.label = 1
            // The first sample comes after one 250 ms wait, so the first tick already counts as
            // 250 ms.
            if (DelayHelper.delay(250L, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        do {
            val core = this.player
            if (core.isPlaying()) {
                showMs += 250L
                val duration = core.getDuration()

                var percent = 0.0f
                if (duration > 0L) {
                    // A duration of 0 or below leaves the progress at 0. Otherwise the fraction is
                    // clamped to between 0 and 1.
                    percent = (core.getCurrentPosition().toFloat() / duration).coerceIn(0.0f, 1.0f)
                }
                this.analytics.floatValue = percent

                val marks = linkedMapOf(
                    "preview_2s" to 2000L,
                    "preview_5s" to 5000L
                )

                if (duration > 0L) {
                    for (pct in listOf(25, 50, 75)) {
                        // Percentage marks use the duration in ms. For example, a duration of
                        // 20000 gives 5000, 10000 and 15000, in the order 2s, 5s, 25, 50, 75.
                        marks["preview_$pct"] = pct * duration / 100L
                    }
                }

                for ((name, ms) in marks) {
                    // An event is logged when showMs has reached the mark and the name is new to
                    // the set.
                    if (showMs >= (ms as Number).toLong() && reportedKeys!!.add(name as String)) {
                        DiscoverScreen.logPreviewEvent(this.item, this.listener, this.clock, this.sink, name as String, null, showMs, 32)
                    }
                }
            }
            this.reportedKeys = reportedKeys
            this.showMs = showMs
            // Saves state with label 1 before each delay, so a resume picks up the counters.
            this.label = 1
        } while (DelayHelper.delay(250L, this) !== COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }
}
