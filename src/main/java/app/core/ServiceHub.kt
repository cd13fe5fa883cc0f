/*
 * Gathers many small interface implementations in one class: byte copying, no-op ad and menu
 * callbacks, codec setup, an empty chunk iterator, a scheduling priority policy, fixed track
 * selections and window metrics lookup. The constructor's kind changes only toString, so the
 * companion's instances otherwise behave alike. The companion adds a lazily built shared instance,
 * shared-store construction that branches on whether a native library loads, work tag naming,
 * parent directory preparation and the codec factory that startCodec calls first.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Surface
import android.view.WindowManager
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.Arrays
import java.util.Collections
import java.util.NoSuchElementException

class ServiceHub(
    private val kind: Int,
) : ByteSlicer,
    LevelPlayRewardedAdListener,
    MenuStateCallback,
    WindowMetricsSource,
    ChunkIterator,
    UnsetValueProvider,
    SharingCommand,
    SelectionFactory,
    SourceFactory,
    TimeDefaultsSource,
    Provider3,
    ElapsedClock
    ,
    CodecAdapterFactory
    ,
    AudioSink,
    ExtraStateSource {

        // The context is not read; this always builds kind 28.
        constructor(context: Context) : this(28)

        // Throws if length is negative or pos plus length runs past the end of i, since both the
        // allocation and System.arraycopy check their bounds.
        override fun copyBytes(i: ByteArray, pos: Int, length: Int): ByteArray {
            val data = ByteArray(length)
            System.arraycopy(i, pos, data, 0, length)
            return data
        }

        override fun onStateChange(
            state: MenuModel,
            hasVisibleWorkIosp: Boolean,
        ) {}

        // NaN never equals itself, so callers must test for it with isNaN rather than ==.
        override fun getUnsetValue(): Float = Float.NaN

        // Every ad listener callback here ignores its event.
        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        }

        override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
        }
    

        // Creates, configures and starts a codec in that order, then wraps it together with the
        // payload's controller. Any exception from configure or start releases the codec before
        // being rethrown; if createCodec itself throws, codec is still null and nothing is
        // released.
        override fun startCodec(eventPayload: EventPayload): CodecAdapter {
            var codec: MediaCodec? = null
            return try {
                codec = createCodec(eventPayload)
                Trace.beginSection("configureCodec")
                val surface = eventPayload.surface as Surface?
                // 8 requests a detached surface when no output surface is given
                val flags = if (surface == null && (eventPayload.codecInfo as CodecInfo).supportsDetachedSurface && Build.VERSION.SDK_INT >= 35) 8 else 0
                codec.configure(eventPayload.format as MediaFormat?, surface, eventPayload.crypto as MediaCrypto?, flags)
                Trace.endSection()
                Trace.beginSection("startCodec")
                codec.start()
                Trace.endSection()
                SyncCodecAdapter(codec, eventPayload.controller as SyncCodecAdapter)
            } catch (e: Exception) {
                codec?.release()
                throw e
            }
    }
    

        override fun systemTimeMs(): Long { val sc = TimingDefaults.version; return TimingDefaults.timeMs }

        // Wraps innerStream in a Block with variant 12, then in a BlockStream with variant 2.
        override fun wrapStream(innerStream: SubscriptionState): ValueStream {
            val inputStream = Block(innerStream, null, 12)
            return BlockStream(inputStream, 2)
        }

        // elapsedRealtime is monotonic and keeps counting through deep sleep, unlike wall-clock
        // time.
        override fun elapsedMs(): Long =
            SystemClock.elapsedRealtime()

        override fun onStateOpened(state: MenuModel): Boolean {
            return false
        }

        // The iterator is always empty: next returns false, and both chunk time getters throw.
        override fun chunkStartTimeUs(): Long {
            throw NoSuchElementException()
        }

        // Each task is awaited separately, and a failure in either, including a failed cast,
        // leaves that value as an empty string. A null label also becomes empty. The result puts
        // the label first and the token second.
        suspend fun fetchTaskToken(source: TokenSource): TokenPair {
            var tokenValue = ""
            var tokenLabel = ""
            try {
                tokenValue = (TaskAwaiter.awaitResult((source as TokenClient).tokenTask()) as TokenResult).token
            } catch (_: Exception) {
            }
            try {
                tokenLabel = (TaskAwaiter.awaitResult((source as TokenClient).labelTask()) as String?) ?: ""
            } catch (_: Exception) {
            }
            return TokenPair(tokenLabel, tokenValue)
        }

        // Builds a new LocalSource on every call.
        override fun createSource(): DataSourceHandle = LocalSource(false)

        override fun next(): Boolean = false

        override fun chunkEndTimeUs(): Long {
            throw NoSuchElementException()
        }

        override fun toString(): String = when (kind) {
            25 -> "SharingStarted.Lazily"
            else -> super.toString()
        }

        // Builds a new SchedulePolicy on each call. DEFAULT and HIGHEST share an empty flag set,
        // while VERY_LOW requires DEVICE_IDLE.
        override fun get(): Any? {
            val clock = SystemClockSource(27)
            val values = HashMap<EventPriority, PriorityConfig>()
            val noFlags: Set<ScheduleFlag>? = Collections.emptySet()
            if (noFlags == null) {
                Failures.nullValue("Null flags")
                return null
            }
            values[EventPriority.DEFAULT] = PriorityConfig(30000L, 86400000L, noFlags)
            if (noFlags == null) {
                Failures.nullValue("Null flags")
                return null
            }
            values[EventPriority.HIGHEST] = PriorityConfig(1000L, 86400000L, noFlags)
            if (noFlags == null) {
                Failures.nullValue("Null flags")
                return null
            }
            val idleFlags: Set<ScheduleFlag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(ScheduleFlag.DEVICE_IDLE)))
            if (idleFlags == null) {
                Failures.nullValue("Null flags")
                return null
            }
            values[EventPriority.VERY_LOW] = PriorityConfig(86400000L, 86400000L, idleFlags)
            // Any EventPriority constant beyond the three configured above makes this check fail,
            // and get then returns null.
            if (values.keys.size < EventPriority.values().size) {
                Failures.illegalState("Not all priorities have been configured")
                return null
            }
            HashMap<Any, Any>()
            return SchedulePolicy(clock, values)
        }

                // The output keeps the length and order of specs, with null kept at null slots.
                // Every other slot becomes a FixedSelection over its group and tracks, with both
                // trailing arguments 0.
                override fun createSelections(specs: Array<SelectionSpec?>, bandwidth: BandwidthSource): Array<TrackSelectionHandle?> {
            val arr = arrayOfNulls<TrackSelectionHandle>(specs.size)
            for (i in specs.indices) {
                val spec = specs[i]
                if (spec == null) {
                    arr[i] = null; continue
                }
                val ssp = spec.group
                val dsp = spec.tracks
                arr[i] = FixedSelection(ssp, dsp, 0, 0)
            }
            return arr
        }

        override fun extraState(): ExtraState? = null

        // Unwraps baseContext links until it reaches an Activity or InputMethodService. If the
        // chain hits a context that is not a ContextWrapper, it falls back to the wrapper as
        // passed. The Application branch therefore matches only when wrapper itself is the
        // Application. Any other result reports an illegal argument and returns null.
        override fun computeMetrics(wrapper: ContextWrapper, q: ScaleProvider): WindowMetricsInfo? {
        fun fromActivity(activity: Activity, sp: ScaleProvider): WindowMetricsInfo {
            BoundsDefaults.shared
            val bounds = WindowBounds(
                when {
                    // Picks the bounds provider by SDK level: 30 and up, 29, 28, and ActionKeyMap
                    // for anything older.
                    Build.VERSION.SDK_INT >= 30 -> WindowBoundsProvider2.INSTANCE
                    Build.VERSION.SDK_INT >= 29 -> BoundsProviderQ.INSTANCE
                    Build.VERSION.SDK_INT >= 28 -> BoundsProviderP.INSTANCE
                    else -> ActionKeyMap.INSTANCE
                }.computeBounds(activity)
            )
            return WindowMetricsInfo(bounds, sp.getScale(activity))
        }

        var ctx: Context = wrapper
        while (true) {
            if (ctx !is ContextWrapper) {
                ctx = wrapper
                break
            }
            if (ctx is Activity || ctx is InputMethodService) break
            // A null baseContext ends the walk at the current wrapper.
            val next = ctx.baseContext ?: break
            ctx = next
        }
        return when {
            ctx is Activity -> fromActivity(ctx, q)
            ctx is InputMethodService || ctx is Application -> {
                val mgr = wrapper.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val dsp = @Suppress("DEPRECATION") mgr.defaultDisplay
                // getRealSize gives the full display size including system decoration areas,
                // placed at the origin.
                val pt = Point().also { dsp.getRealSize(it) }
                WindowMetricsInfo(Rect(0, 0, pt.x, pt.y), q.getScale(wrapper))
            }
            else -> { Failures.illegalArgument("Must provide a UiContext or Application Context"); null }
        }
    }
    
companion object {
    val typeOne = ServiceHub(1)
    val typeTwo = ServiceHub(2)
    /**
     * JvmField exposes this one as a plain static field to Java callers.
     */
    @JvmField
    val typeThree = ServiceHub(3)

    @Volatile private var instance: ServiceHub? = null
    private val lock = Any()

    @JvmStatic
    fun getInstance(): ServiceHub {
        // Double-checked locking: the volatile read skips the lock once the instance is set, and
        // the second check inside the lock keeps two racing threads from each creating one.
        return instance ?: synchronized(lock) {
            instance ?: ServiceHub(5).also { instance = it }
        }
    }

    val typeSix = ServiceHub(6)
    val typeSeven = ServiceHub(7)
    val typeEight = ServiceHub(8)
    val typeNine = ServiceHub(9)

    /**
     * Only UnsatisfiedLinkError or SecurityException from loading the native library selects the
     * fallback store, whose second FileStore argument is SingleProcessCoordinator.PRODUCER. Any
     * other throwable propagates. After a successful load that argument is a ScopedLambda over
     * isEnforcementCall; the migration list, sharding and scope are the same in both cases.
     */
    fun createSharedStore(format: StoreFormat, sharding: CorruptionHandler,

        isEnforcementCall: ScopeHolder,
        serializer: () -> Any?,
    ): SharedStore {
        try {
            System.loadLibrary("datastore_shared_counter")
        } catch (t: Throwable) {
            if (t is UnsatisfiedLinkError || t is SecurityException) {

                return SharedStore(
                    FileStore(
                        format,
                        SingleProcessCoordinator.PRODUCER,
                        serializer,
                    ),
                    CollectionHelpers.singleList(MigrationTask(emptyList<Any>(), null, 18)),
                    sharding,
                    isEnforcementCall,
                )
            }
            throw t
        }

        return SharedStore(
            FileStore(
                format,
            ScopedLambda(isEnforcementCall, 20),
            serializer,
        ),
        CollectionHelpers.singleList(MigrationTask(emptyList<Any>(), null, 18)),
        sharding,
        isEnforcementCall,
    )
}

    /**
     * Produces "WM-" plus at most the first 20 characters, so the capacity 23 fits exactly. A
     * 36-character id gives a 23-character tag, and an empty id gives "WM-".
     */
    fun makeWorkTag(workSpecId: String): String {
        val len = workSpecId.length
        val sb = StringBuilder(23)
        sb.append("WM-")
        if (len >= 20) {
            sb.append(workSpecId, 0, 20)
        } else {
            sb.append(workSpecId)
        }
        return sb.toString()
    }

    /**
     * A regular file named firebaseSessions sitting where the parent directory should be is
     * deleted first. If that delete fails, the file is reported and no directory is created. Any
     * other non-directory in that spot makes createDirectories fail, which surfaces as the wrapped
     * IOException.
     */
    fun ensureParentDirectory(file: File) {
        val parent = file.parentFile ?: return
        if (parent.exists() && !parent.isDirectory && parent.name == "firebaseSessions") {
            if (!parent.delete()) {
                InsetDrawableCompat.reportFile(parent, "Failed to delete conflicting file: ")
                return
            }
        }
        if (!parent.isDirectory) {
            try {
                Files.createDirectories(parent.toPath())
            } catch (e: Exception) {
                throw IOException("Failed to create directory: $parent", e)
            }
        }
    }

    /**
     * The codec is looked up by the exact name from codecInfo, and the trace section is labelled
     * with that name.
     */
    fun createCodec(eventPayload: EventPayload): MediaCodec {
        val name = (eventPayload.codecInfo as CodecInfo).name
        Trace.beginSection("createCodec:" + name)
        val codec = MediaCodec.createByCodecName(name)
        Trace.endSection()
        return codec
    }
}
}
