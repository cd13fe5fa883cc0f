/*
 * Two unrelated suspend bodies share this class, and the constructor sets mode. The fields change
 * meaning by mode. In mode 0, receiver, first, second and count hold the catalog, query, index and
 * limit, and the search finishes without suspending. In mode 1, count is the resume label and
 * receiver is create's value. Mode 0 reads the index file line by line and keeps entries whose
 * number equals the query read as an integer, or whose title contains the normalized query. It
 * stops at the limit. Mode 1 waits 140 ms, then activates one of the two colors.
 */
package app.core

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

// Mode 0 searches the catalog index file; mode 1 applies one of two colors after a short delay.
class SearchTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField val mode: Int
    /**
     * Holds the catalog in mode 0 and the value given to create in mode 1.
     */
    @JvmField var receiver: Any? = null
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val firstFlag: Boolean
    /**
     * Holds the result limit in mode 0 and the resume label in mode 1.
     */
    @JvmField var count: Int = 0
    @JvmField val secondFlag: Boolean

    constructor(
        firstFlag: Boolean,
        secondFlag: Boolean,
        primary: AccentColor?,
        fallback: AccentColor?,
        sm: Continuation2?
    ) : super(2, sm) {
        this.mode = 1
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.first = primary
        this.second = fallback
    }

    constructor(
        catalog: ShardCatalog?,
        query: String?,
        index: CatalogIndex?,
        firstFlag: Boolean,
        limit: Int,
        secondFlag: Boolean,
        sm: Continuation2?
    ) : super(2, sm) {
        this.mode = 0
        this.receiver = catalog
        this.first = query
        this.second = index
        this.firstFlag = firstFlag
        this.count = limit
        this.secondFlag = secondFlag
    }

    override fun create(value: Any?, sm: Continuation2): Continuation2 =
        when (this.mode) {
            0 -> {
                val catalog = this.receiver as ShardCatalog?
                val query = this.first as String?
                val index = this.second as CatalogIndex?
                val limit = this.count
                val secondFlag = this.secondFlag
                SearchTask(catalog, query, index, this.firstFlag, limit, secondFlag, sm)
            }
            else -> {
                val primary = this.first as AccentColor?
                val fallback = this.second as AccentColor?
                val task = SearchTask(this.firstFlag, this.secondFlag, primary, fallback, sm)
                // Only mode 1 keeps create's value.
                task.receiver = value
                task
            }
        }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation2
        return when (this.mode) {
            0 -> (create(p1, completion) as SearchTask).invokeSuspend(Unit)
            else -> (create(p1, completion) as SearchTask).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.mode) {
            0 -> {
                val limit = this.count
                val index = this.second as CatalogIndex?
                CoroutineHelpers.throwOnFailure(result)
                val catalog = this.receiver as ShardCatalog
                val query = this.first as String?
                val normalized = ShardCatalog.normalizeQuery(query)
                // A blank normalized query returns an empty list with an empty message, without
                // reading any file.
                return if (StringUtils.isBlank(normalized))
                    ChannelResult(
                        emptyList<Any?>(),
                        index,
                        ""
                    )
                else {
                    // Is null unless the query parses as an integer. A parsed number lets a query
                    // such as "12" match channel number 12 exactly.
                    val channelId = StringParsing.toIntOrNull(normalized)
                    val entries = ArrayList<Any?>()
                    val file = catalog.indexFile(this.firstFlag)
                    // If the index file does not exist, the search yields zero entries.
                    if (file.isFile) {
                        val reader = BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8), 32768)
                        try {
                            val lines = reader.lineSequence().iterator()
                            while (lines.hasNext()) {
                                val content = lines.next()
                                val entry = ShardCatalog.parseLine(content) ?: continue
                                // When secondFlag is true, unavailable entries are kept as well.
                                if (!this.secondFlag && !entry.isAvailable()) {
                                    continue
                                }
                                val number = entry.number
                                // An entry passes on an exact number match or a title match;
                                // failing both skips it.
                                if ((channelId == null || channelId != number) && !StringUtils.contains(entry.title, normalized, false)) {
                                    continue
                                }
                                entries.add(entry)
                                if (entries.size >= limit)
                                    break
                            }
                        } catch (e: Throwable) {
                            try {
                                throw e
                            } finally {
                                CloseHelper.closeFinally(reader, e)
                            }
                        }
                        // Normal path: the reader is closed after the scan ends or stops at the
                        // limit.
                        reader.close()
                    }

                    // A full page is reported with the limit, built by Formatter.surround around
                    // the two strings. Otherwise the count is given, for example "3 results".
                    val message = if (entries.size >= limit) Formatter.surround(limit, "Showing the first ", " results") else "${entries.size} results"
                    ChannelResult(
                        catalog.resolveEntries(entries, this.firstFlag),
                        index,
                        message
                    )
                }
            }
            else -> {
                val scope = this.receiver
                val label = this.count
                if (label != 0) {
                    if (label != 1) {
                        MaskInputFilter.throwStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    this.receiver = scope
                    // Label 1 is stored before the delay, so a resume skips straight to applying
                    // the color.
                    this.count = 1
                    if (DelayHelper.delay(140L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val primary = this.first as AccentColor?
                val fallback = this.second as AccentColor?
                try {
                    // The primary color is used only when firstFlag is false and secondFlag is
                    // true. The other three combinations all use the fallback.
                    if (!this.firstFlag && this.secondFlag) {
                        AccentColor.activate(primary)
                    } else {
                        AccentColor.activate(fallback)
                    }
                } catch (ignored: Throwable) {
                    // Failures while applying the color are ignored.
                }
                return Unit
            }
        }
    }
}
