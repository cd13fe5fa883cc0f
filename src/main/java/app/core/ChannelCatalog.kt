package app.core

/**
 * A remote live catalog: its version and channels, and the text it was read from (blank unless
 * read through [RemoteChannelCatalog.parse]).
 */
data class ChannelCatalog(
    val version: String = "",
    val channels: List<Channel> = emptyList(),
    val payload: String = "",
) {
    /** The version under the name the refresh merge uses for it. */
    val tag: String get() = version
}
