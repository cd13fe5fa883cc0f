/*
 * Polls an ExoPlayer forever and builds a stallMs count from qualifying ticks. At 15 s it lets
 * stallCheck decide whether to pause and pass a SwitchTask to onStall. Each tick also reports
 * position and duration, and the lambdas are re-read from MutableState every pass.
 */
package app.core

import android.os.SystemClock
import androidx.media3.exoplayer.ExoPlayer
import androidx.compose.runtime.MutableState

class BufferWatcher(
    private val player: ExoPlayer,
    private val bufferingFlow: MutableState<Boolean>,
    private val stallCheck: MutableState<(stallMs: Long) -> Boolean>,
    private val onStall: MutableState<(SwitchTask) -> Unit>,
    private val retryFlow: MutableState<Any?>,
    private val positionSink: MutableState<(positionMs: Long, durationMs: Long) -> Unit>,
) {
    suspend fun run() {
        player as ExoPlayer
        var stallMs = 0L
        var lastPos = player.currentPosition
        var lastTick = SystemClock.elapsedRealtime()
        var wasPlaying = false
        while (true) {
            Delays.waitFor(1000L)
            val now = SystemClock.elapsedRealtime()
            player as ExoPlayer
            val cur = player.currentPosition
            val delta = cur - lastPos

            if (!bufferingFlow.value && wasPlaying && player.isPlaying && delta in 1L..3000L) {
                val dt = now - lastTick
                // A tick counts only when playback ran on both ticks and the position moved 1 to
                // 3000 ms; dt is clamped, so a late 5000 ms tick adds just 2000.
                stallMs += dt.coerceIn(0, 2_000)
            }

            lastPos = player.currentPosition
            wasPlaying = player.isPlaying

            if (!bufferingFlow.value && stallMs >= 15_000L) {
                if (stallCheck.value.invoke(stallMs)) {
                    bufferingFlow.value = true
                    player.setPlayWhenReady(false)
                    onStall.value.invoke(SwitchTask(player, retryFlow, bufferingFlow, 20))
                }
                // Reset whether or not stallCheck agreed, so another 15 s must build up before it
                // is asked again.
                stallMs = 0L
            }

            // ExoPlayer reports an unknown duration as a negative constant, which this clamps to
            // 0.
            positionSink.value.invoke(player.currentPosition.coerceAtLeast(0L), player.duration.coerceAtLeast(0L))
            lastTick = now
        }
    }
}
