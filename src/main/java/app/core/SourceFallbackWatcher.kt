/*
 * Starts the source at sourceIndex through ContentRenderer.startSource, then watches whether it
 * gets going. The message shown is "preparing_source" for index 0 and "backup_source" for any
 * other index. A failed start calls the failure callback at once. After a successful start, the
 * watcher records attemptIndex, waits 18 seconds, and calls the callback if no newer attempt
 * began, finished is false, and the player is not in state 3, which is Player.STATE_READY.
 */
package app.core

import androidx.media3.common.Player as PlayerImpl
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class SourceFallbackWatcher(
    @JvmField val activation: ActivationBatch,
    @JvmField val player: ExoPlayer,
    @JvmField val sources: ItemSetState,
    @JvmField val sourceIndex: IntState,
    @JvmField val entries: ChannelEntryList,
    @JvmField val attempted: Set<Any?>?,
    @JvmField val progressState: ItemSetState,
    @JvmField val messageState: ItemSetState,
    @JvmField val attemptIndex: IntState,
    @JvmField val sourceState: ItemSetState,
    @JvmField val failureCallback: ItemSetState,
    @JvmField val finished: ItemSetState,
    sm: Continuation2?
) : SuspendLambda(2, sm), Function2<Any?, Any?, Any?> {
    /**
     * Holds the attemptIndex seen right after the start, which is compared after the wait.
     */
    @JvmField var lockedIndex: Int = 0
    @JvmField var mode: Int = 0

    override fun create(value: Any?, sm: Continuation2): Continuation2 {
        val failureCallback = this.failureCallback
        val finished = this.finished
        return SourceFallbackWatcher(activation, player, sources, sourceIndex, entries, attempted, progressState, this.messageState, attemptIndex, sourceState, failureCallback, finished, sm)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation2) as SourceFallbackWatcher).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val player = this.player
        val attemptIndex = this.attemptIndex
        val failureCallback = this.failureCallback
        val lockedIndex: Int

        if (mode != 0) {
            if (mode != 1) {
                MaskInputFilter.throwStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            lockedIndex = this.lockedIndex
            CoroutineHelpers.throwOnFailure(result)
        } else {
            CoroutineHelpers.throwOnFailure(result)
            val sources = this.sources
            val snapshot = sources.getValue() as List<Any?>?
            val sourceIndex = this.sourceIndex
            // With no source at the current index, the watcher returns without starting anything
            // or reporting a failure.
            if (CollectionUtils.getOrNull(sourceIndex.intValue(), snapshot) == null)
                return Unit

            val current = sourceIndex.intValue()
            val activation = this.activation
            val message = activation.getText(if (current == 0) "preparing_source" else "backup_source")
            if (!ContentRenderer.startSource(activation, sources, sourceIndex, this.entries, this.attempted, this.progressState, this.messageState, player, this.attemptIndex, this.sourceState, message)) {
                (failureCallback.getValue() as Function1<Any?, Any?>).invoke(null)
                return Unit
            }
            // Mode 1 is stored before the delay, so a resume goes straight to the check.
            lockedIndex = attemptIndex.intValue()
            this.lockedIndex = lockedIndex
            this.mode = 1
            if (DelayHelper.delay(18000L, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        // A changed attemptIndex means a newer attempt owns playback, so this stale watcher stays
        // silent.
        if (lockedIndex == attemptIndex.intValue() && !(this.finished.getValue() as Boolean) && (player as PlayerImpl).getPlaybackState() != 3) {
            (failureCallback.getValue() as Function1<Any?, Any?>).invoke(null)
        }
        return Unit
    }
}
