/*
 * Cached trailer streams and retry deadlines per key, with their shared mutex.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import java.util.LinkedHashMap

internal object TrailerCache {
    val streams = LinkedHashMap<String, TrailerStreams>()
    val retryAt = LinkedHashMap<String, Long>()
    val mutex = Mutex()
}
