package app.core

/** An offline download request: the title, its source and, for a series, the one episode. */
data class DownloadRequest(
    @JvmField val item: ContentItem,
    @JvmField val source: MediaRequest,
    @JvmField val season: Int?,
    @JvmField val episode: Int?,
) {
    companion object {
        /** The same request with another source. */
        @JvmStatic
        fun withSource(request: DownloadRequest, source: MediaRequest): DownloadRequest = request.copy(source = source)

        /** [withSource] under the name DispatchTask calls. */
        @JvmStatic
        fun withMediaRequest(request: DownloadRequest, source: MediaRequest): DownloadRequest =
            request.copy(source = source)
    }
}

/** DownloadValidator's name for [DownloadRequest] (that file imports media3's DownloadRequest). */
typealias OfflineRequest = DownloadRequest
