package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A stream URL's probe result as the URL cache ([ChannelSource.urlCache]) keeps it: its manifest's profile. */
typealias StreamEntry = ManifestProfile

/** Probes one stream URL ([key]) of [request] through [store]: its manifest fetched and read, null when it fails. */
class FetchJob(private val store: StreamResolver, private val key: String, private val request: Channel, kind: Int) {
    suspend fun run(): StreamEntry? = withContext(Dispatchers.IO) { store.probeManifest(key, request.requestReferer) }
}
