/*
 * Turns scroll input into fling animations by routing each fling through an unlimited channel.
 * canFling sums the pointer scroll deltas, scales each axis and queues a FlingRange only when the
 * content can still scroll that way. runFling feeds the shared velocity trackers in animatedValue
 * with its range and with everything still queued, runs the scroll animation along the axis, and
 * dispatches the tracked velocity or a fallback. settleFling later waits for one more queued range
 * to continue the animation. Each FlingRange delta packs x in its high 32 bits and y in its low 32
 * bits as float bits.
 */
package app.core

import android.os.Build
import android.view.ViewConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.abs
import kotlin.math.min

class FlingHandler(
    state: FlingState,
    val scrollConfig: AdapterHub,
    decayAnimation: FlingCallback,
    density: DensityScope,
) : ScrollFlingBase(state, decayAnimation, density) {

    /**
     * Because the channel is unbounded, trySend only fails once the channel is closed, so queued
     * ranges are never dropped.
     */
    val flingFlow: Channel<FlingRange> = Channel(capacity = Channel.UNLIMITED)

    var offsetRef: Job? = null

    /**
     * The value f is mapped through the state's direction into an offset and scrolled on the
     * animation's own scope. The amount that scroll returns is mapped back to a signed float.
     */
    fun computeDelta(
        se: ScrollAnimation2,
        f: Float
    ): Float {
        val offscreen = state
        val offsetFraction = offscreen.toOffset(offscreen.applyDirection(f)).let {
            val fl = it
            val target = se.flingState
            offscreen.toFloat(offscreen.applyOffsetDirection(target.performScroll(target.scrollScope, fl, 1)))
        }
        return offsetFraction
    }

    suspend fun runFling(
        veloA: FlingState,
        veloB: FlingRange,
        f: Float,
        h: Float
    ) {
        val offscreenLimit = animatedValue
        // The range sits in a mutable holder because the animation built below receives the same
        // holder and may replace its contents.
        val pendingFlings = ValueHolder<FlingRange?>().apply { value = veloB }
        val otherVelocity = pendingFlings.value!!
        (offscreenLimit.horizontal as AxisVelocityTracker).addPoint(
            Float.fromBits((otherVelocity.delta shr 32).toInt()), otherVelocity.time
        )
        (offscreenLimit.vertical as AxisVelocityTracker).addPoint(
            Float.fromBits((otherVelocity.delta and 0xFFFFFFFFL).toInt()), otherVelocity.time
        )
        // This drains, without suspending, the ranges that canFling queued since this fling began.
        val candidate = findFling(flingFlow)
        if (candidate != null) {
            (offscreenLimit.horizontal as AxisVelocityTracker).addPoint(
                Float.fromBits((candidate.delta shr 32).toInt()), candidate.time
            )
            (offscreenLimit.vertical as AxisVelocityTracker).addPoint(
                Float.fromBits((candidate.delta and 0xFFFFFFFFL).toInt()), candidate.time
            )
            pendingFlings.value = pendingFlings.value!!.merge(candidate)
        }
        val velo = FloatHolder().apply {
            // The velocity is the merged delta projected onto the state's axis, so it includes
            // every drained range.
            value = veloA.toFloat(veloA.applyOffsetDirection(pendingFlings.value!!.delta))
        }
        if (!ScrollMath.isNegligible(velo.value)) {
            val first2 = ValueHolder<Any?>().apply { value = BitUtils.create(0f, 0f, 30) }
            // The holders are passed by reference, so their final values reflect whatever the
            // animation wrote into them.
            runScroll(ScrollAnimation(velo, first2, pendingFlings, f, this, h, veloA, null))
            val a2 = (offscreenLimit.horizontal as AxisVelocityTracker).velocity(Float.MAX_VALUE)
            val b2 = (offscreenLimit.vertical as AxisVelocityTracker).velocity(Float.MAX_VALUE)
            val second = EditorKeyCodes.pack(a2, b2)
            // Without a tracked velocity, derive one from the remaining delta.
            val velFallback = second.takeIf { it != 0L }
                ?: run {
                    val maxVeloChange = min(abs(velo.value) / 100f, h)
                    val signed = veloA.applyDirection(Math.signum(velo.value))
                    val absVel = signed * maxVeloChange * 1000f
                    if (absVel == 0f) 0L
                    else if (veloA.orientation == ScrollOrientation.Horizontal) EditorKeyCodes.pack(absVel, 0f)
                    else EditorKeyCodes.pack(0f, absVel)
                }
            dispatchStep(VelocityValue(velFallback))
        }
    }

    /**
     * Returns true when a new fling was queued. Otherwise it returns whether a fling is already in
     * progress.
     */
    fun canFling(wt: PointerTracker): Boolean {
        val inputEvents = wt.events
        val scrollConfig = scrollConfig.target as ViewConfiguration
        // Above API 26 the view's scaled scroll factors are used. Older versions convert a fixed
        // density value. Both are negated so that positive deltas scroll the other way.
        val viewConfiguration = if (Build.VERSION.SDK_INT > 26)
            -scrollConfig.getScaledVerticalScrollFactor()
        else
            -density.toPx(64f)
        val width = if (Build.VERSION.SDK_INT > 26)
            -scrollConfig.getScaledHorizontalScrollFactor()
        else
            -density.toPx(64f)
        // The events' deltas are added in packed form, starting from a zero offset.
        val pos = inputEvents.fold(PackedOffset(0L)) { op, aVar ->
            PackedOffset(PackedOffset.plus(op.value, aVar.scrollDelta))
        }.value
        // Scale both axes of the summed delta and pack them back into one value.
        val scaledVeloA = ((Float.fromBits((pos shr 32).toInt()) * width).toRawBits().toLong() shl 32) or
            ((Float.fromBits((pos and 0xFFFFFFFFL).toInt()) * viewConfiguration).toRawBits().toLong() and 0xFFFFFFFFL)
        // The scaled delta is projected onto the state's axis. Its sign picks which direction is
        // checked for scrollability.
        val oldReference = state.axisValue(state.applyOffsetDirection(scaledVeloA))
        val isFling = if (oldReference != 0f) {
            if (oldReference > 0f) state.scrollable.canScrollForward() else state.scrollable.canScrollBackward()
        } else {
            false
        }
        return when {
            isFling -> {
                // The fling takes its timestamp from the most recent event.
                val lastCoord = inputEvents.last().uptime
                val velo = FlingRange(false, scaledVeloA, lastCoord)
                flingFlow.trySend(velo).isSuccess
            }
            else -> {
                inProgress
            }
        }
    }

    companion object {
        /**
         * Waits up to emptyFling milliseconds for another queued range. A negative timeout or no
         * arrival returns false. An arrival replaces the pending range, keeping its consumed flag,
         * recomputes the axis offset, resets decayAmount and feeds both trackers. It returns true
         * only when the new offset is not negligible.
         */
        suspend fun settleFling(
            target: FlingHandler,
            velo: ValueHolder<FlingRange?>,
            offset: FloatHolder,
            interpolator: FlingState,
            decayAmount: ValueHolder<Any?>,
            emptyFling: Long,
        ): Boolean {
            if (emptyFling < 0) return false
            val otherVelo = withTimeoutOrNull(emptyFling) {
                target.flingFlow.receive()
            } ?: return false
            val firstVelo = velo.value!!
            velo.value = FlingRange(firstVelo.consumed, otherVelo.delta, otherVelo.time)
            offset.value = interpolator.axisValue(interpolator.applyOffsetDirection(otherVelo.delta))
            decayAmount.value = BitUtils.create(0f, 0f, 30)
            (target.animatedValue.horizontal as AxisVelocityTracker).addPoint(
                Float.fromBits((otherVelo.delta shr 32).toInt()), otherVelo.time
            )
            (target.animatedValue.vertical as AxisVelocityTracker).addPoint(
                Float.fromBits((otherVelo.delta and 0xFFFFFFFFL).toInt()), otherVelo.time
            )
            return !ScrollMath.isNegligible(offset.value)
        }

        // Drains every queued fling and merges them into one.
        fun findFling(flow: Channel<FlingRange>): FlingRange? {
            // The iterator yields ranges until tryReceive finds the channel empty, and the fold
            // merges them in order. An empty channel gives null.
            val receiveNext = { flow.tryReceive().getOrNull() }
            return iterator {
                while (true) yield(receiveNext() ?: break)
            }.asSequence().fold(
                null as FlingRange?,
            ) { acc, it ->
                val mineVelo = acc?.merge(it) ?: it
                mineVelo
            }
        }
    }
}
