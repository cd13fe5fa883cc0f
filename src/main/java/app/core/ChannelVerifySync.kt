/*
 * Re-checks stream availability for selected channels while the feature is enabled and the live
 * view is home, then records each outcome in preferences and in both channel lists. Candidates are
 * channels already marked temporarily unavailable plus, conditionally, channels matching
 * isRotanaChannel that were not recently verified. Unbatched mode fetches up to four channels
 * concurrently; batched mode fetches them one at a time, each capped by a 12-second timeout.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import app.core.ChannelSource.isRotanaChannel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull

class ChannelVerifySync(
    private val batched: Boolean,
    private val longDelay: Boolean,
    private val store: ChannelPreferences,
    private val enabled: MutableState<Boolean>,
    private val stateFlow: MutableState<LiveViewMode?>,
    private val forceRefresh: MutableState<Boolean>,
    private val channels: MutableState<List<Channel>>,
    private val currentRoute: MutableState<String>,
    private val source: ChannelSource,
    private val mirrorChannels: MutableState<List<Channel>>,
) {
    suspend fun sync() {
        // In batched mode a pending forceRefresh skips the whole pass.
        if (enabled.value && (stateFlow.value is LiveViewModeHome) && (!batched || !forceRefresh.value)) {
            delay(if (longDelay) 1800L else 700L)
            val saved = store.getTemporarilyUnavailableChannels()
            // Saved unavailable channels always qualify; isRotanaChannel matches qualify only if
            // unbatched or the route is "home".
            val list = channels.value.filter { channel ->
                channel.hasSources() && (channel.id in saved || ((!batched || currentRoute.value == "home") && isRotanaChannel(channel) && !ChannelPreferences.isChannelRecentlyVerified(store, channel.id)))
            }.distinctBy { it.id }
            if (list.isEmpty()) return
            val batch: Map<String, List<String>> = if (!batched) {
                // At most four channels are verified at the same time
                val semaphore = Semaphore(4)
                // A fetch that throws cancels the other fetches and propagates, so nothing is
                // written to preferences or either channel list.
                coroutineScope {
                    list.map { ch ->
                        async { semaphore.withPermit { ch.id to source.fetchStreamUrls(ch) } }
                    }.awaitAll().toMap()
                }
            } else {
                val result = mutableMapOf<String, List<String>>()
                list.forEach { ch ->
                    val v = withTimeoutOrNull(12_000L) { source.fetchStreamUrls(ch) }
                    // A timeout yields null, stored as an empty list and treated as a failed
                    // check.
                    result[ch.id] = v ?: emptyList()
                }
                result
            }

            // Empty means unavailable: the timestamp is cleared and the channel is marked, so the
            // next pass selects it again.
            batch.forEach { (chId, verified) ->
                if (verified.isNotEmpty()) {
                    store.prefs.edit { putLong("verified_channel_time_$chId", System.currentTimeMillis()) }
                    store.removeTemporarilyUnavailable(chId)
                } else {
                    store.prefs.edit { remove("verified_channel_time_$chId") }
                    store.markTemporarilyUnavailable(chId)
                }
            }

            channels.value = applyVerifiedTimes(batch, channels.value)
            // The mirror list gets the same outcome so both lists stay consistent.
            mirrorChannels.value = applyVerifiedTimes(batch, mirrorChannels.value)
        }
    }

    companion object {
        private fun applyVerifiedTimes(batch: Map<String, List<String>>, list: List<Channel>) = list.map { ch ->
            val verified = batch[ch.id]
            // Example: streamUrls [a,b] and verified [b,c] give [a,b,c] with enabled true; an
            // empty result only disables the channel; channels absent from batch are unchanged.
            if (verified != null) if (verified.isNotEmpty()) ch.copy(streamUrls = (ch.streamUrls + verified).distinct(), enabled = true) else ch.copy(enabled = false) else ch
        }
    }
}
