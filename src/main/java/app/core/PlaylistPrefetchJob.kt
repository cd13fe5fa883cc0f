/*
 * Restores a channel list's scroll position and selection, then activates the accent color cached
 * for the chosen channel. It returns at once if there are no channels or the source URL has no
 * text.
 */
package app.core

class PlaylistPrefetchJob(
    private val channels: List<Channel>,
    private val sourceUrl: String,
    private val groupName: String,
    private val savedGroupName: String,
    private val savedIndex: Int,
    private val targetId: String?,
    private val fallbackId: String?,
    private val startIndex: Int,
    private val offset: Int,
    private val indexState: IntStateHolder,
    private val titleState: StateHolder,
    private val queue: ItemLayoutConfig,
    private val maxCount: Int,
    private val cache: Map<String, AccentColor>
) {
    suspend fun run() {
        if (channels.isEmpty() || !StringUtils.hasText(sourceUrl)) return

        // A restore applies only within the saved group, and only when the stored index is not
        // already the current one.
        val seek1 = groupName == savedGroupName && savedIndex > 0 && indexState.readInt() != savedIndex
        // Key priority is the target id (only when restoring), then the fallback id, then the
        // channel at startIndex minus offset clamped into range, else the last channel; for
        // example, startIndex 5 with offset 2 picks channel 3.
        val selectedKey = when {
            seek1 && targetId != null && channels.any { it.id == targetId } -> targetId
            fallbackId != null && channels.any { it.id == fallbackId } -> fallbackId
            seek1 -> {
                val nextIndex = startIndex - offset
                val clampedIndex = CommonHelpers.clamp(nextIndex, 0, channels.size - 1)
                channels[clampedIndex].id
            }
            else -> channels.last().id
        }
        val isTitleChanged = titleState.value != groupName

        if (seek1 || isTitleChanged) {
            if (seek1) {
                val targetIdx = CommonHelpers.clamp(startIndex, 0, channels.size + offset - 1)
                runCatching {
                    queue.scroll(
                        ScrollPriority.Default,
                        ScrollToItemAction(queue, targetIdx, maxCount.coerceAtLeast(0), null)
                    )
                }
                indexState.writeInt(savedIndex)
            } else {
                // A missing key yields -1, which is coerced to 0 so the jump lands at offset.
                val idx = channels.indexOfFirst { it.id == selectedKey }
                runCatching { queue.jumpTo(offset + idx.coerceAtLeast(0)) }
                titleState.value = groupName
            }
            Delays.waitFor(170L)
            runCatching { cache[selectedKey]?.let { AccentColor.activate(it) } }
        }
    }
}
