/*
 * Runs one of eight background jobs through a single hand-written suspend state machine chosen by
 * kind. The jobs are a database connection block, an update check with a dialog, a catalog merge,
 * an image fetch, a table refresh, consent vendor-list setup, consent config loading and a consent
 * request send. Each constructor fills kind, flag and the two untyped slots scope and data. invoke
 * makes a copy through create, which can store the coroutine scope, and then runs the copy's
 * invokeSuspend. label records the resume point, so a call that returned COROUTINE_SUSPENDED is
 * later resumed with its result at the right step, and kind 5 also parks pending jobs in scope and
 * data; the image job never suspends and keeps its sample size in label instead.
 */
package app.core

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.model.ChoiceError
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleRegistry as ActivityLifecycleRegistry
import kotlinx.coroutines.CoroutineScope as CoroutineScopeRef
import app.core.ChannelCatalog as RemoteChannelCatalog

/**
 * Suspend block shared by several background jobs.
 * kind selects the job; flag is the job-specific boolean; scope and data hold
 * the coroutine scope or the job's inputs; label tracks the resume point.
 */
class AppCoroutineTask : CoroutineBase, Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in create and invokeSuspend. Values 0 to 6 each have their own branch, and
     * any other value falls to the consent-request branch, which the String constructor selects by
     * setting 7.
     */
    @JvmField
    val kind: Int

    /**
     * Holds different things depending on kind: a database holder (0, 4), a repository (2), the
     * coroutine scope passed to create (1, 3, 6), the consent string (7), or a still-pending job
     * while kind 5 is suspended. Kind 1 clears it before its first suspension.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Job-specific switch that every copy made by create carries over. It gates the toasts of the
     * update check, picks the lower-color decode config for images, and makes the vendor-list job
     * end without launching anything when false.
     */
    @JvmField
    val flag: Boolean

    /**
     * Second untyped slot: the job's block, installer, list, settings, string array or regulation.
     * For kind 5 it holds the coroutine scope at first and then the jobs still to be awaited.
     */
    @JvmField
    var data: Any? = null

    /** Resume point; the image job (kind 3) keeps its sample size here instead. */
    @JvmField
    var label: Int = 0

    /**
     * General constructor, used by create for kinds 2 and 4, that stores the inputs as given; the
     * other kinds have dedicated constructors below.
     */
    constructor(scope: Any?, flag: Boolean, data: Any?, continuation: TaskContinuation?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.scope = scope
        this.flag = flag
        this.data = data
    }

    /**
     * Image job: label is repurposed to carry the sample size, so create passes label back through
     * this constructor instead of resetting it to 0.
     */
    constructor(urls: List<*>, flag: Boolean, sampleSize: Int, continuation: TaskContinuation?) : super(2, continuation) {
        this.kind = 3
        this.data = urls
        this.flag = flag
        this.label = sampleSize
    }

    /**
     * Kind 0 puts the database holder into scope and the block to run on a connection into data.
     */
    constructor(block: Function1<*, *>, continuation: TaskContinuation?, database: DatabaseConfigHolder, flag: Boolean) : super(2, continuation) {
        this.kind = 0
        this.scope = database
        this.flag = flag
        this.data = block
    }

    /**
     * Kind 6 leaves scope null here; create fills it with the coroutine scope before the three
     * loading jobs are launched.
     */
    constructor(settings: CmpSettings, flag: Boolean, continuation: TaskContinuation?) : super(2, continuation) {
        this.kind = 6
        this.data = settings
        this.flag = flag
    }

    /**
     * Kind 5 starts with no inputs; invoke places the coroutine scope in data before running.
     */
    constructor(flag: Boolean, continuation: TaskContinuation?) : super(2, continuation) {
        this.kind = 5
        this.flag = flag
    }

    /**
     * Kind 1 keeps the installer in data; the installer's activity supplies both the lifecycle
     * check and the dialog context.
     */
    constructor(flag: Boolean, installer: UpdateInstaller, continuation: TaskContinuation?) : super(2, continuation) {
        this.kind = 1
        this.flag = flag
        this.data = installer
    }

    /**
     * Kind 7 stores the consent string in scope and the regulation in data.
     */
    constructor(consentString: String, regulation: Regulation, flag: Boolean, continuation: TaskContinuation?) : super(2, continuation) {
        this.kind = 7
        this.scope = consentString
        this.data = regulation
        this.flag = flag
    }

    /**
     * Returns a fresh copy bound to completion. label starts at 0 in every copy except kind 3,
     * whose label is its sample size. Only kinds 1, 3, 5 and 6 keep value, the coroutine scope
     * passed in by invoke; the others discard it because their inputs are already in scope and
     * data.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        when (kind) {
            0 -> return AppCoroutineTask(data as Function1<*, *>, completion, scope as DatabaseConfigHolder, flag)

            1 -> {
                val task = AppCoroutineTask(flag, data as UpdateInstaller, completion)
                task.scope = value
                return task
            }

            // Kind 2 has no dedicated constructor, so it goes through the general one with the
            // repository as scope and the list as data.
            2 -> return AppCoroutineTask(scope as PlaylistRepository, flag, data as List<*>, completion, 2)

            3 -> {
                val task = AppCoroutineTask(data as List<*>, flag, label, completion)
                task.scope = value
                return task
            }

            4 -> return AppCoroutineTask(scope as DatabaseConfigHolder, flag, data as Array<String>, completion, 4)

            5 -> {
                val task = AppCoroutineTask(flag, completion)
                task.data = value
                return task
            }

            6 -> {
                val task = AppCoroutineTask(data as CmpSettings, flag, completion)
                task.scope = value
                return task
            }

            else -> return AppCoroutineTask(scope as String, data as Regulation, flag, completion)
        }
    }

    /**
     * Builds a copy and runs its first step with a unit result, so the receiver itself is never
     * resumed. Kind 5 builds its copy directly, with the same outcome as create's kind 5 branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScopeRef
        val continuation = p2 as TaskContinuation
        if (kind == 5) {
            val task = AppCoroutineTask(flag, continuation)
            task.data = coroutineScope
            return task.invokeSuspend(UnitValue.INSTANCE)
        }
        return (create(coroutineScope, continuation) as AppCoroutineTask).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Each suspending branch sets label before calling a suspending function with this as
     * continuation. If that call returns COROUTINE_SUSPENDED the branch returns it too, and the
     * later resume re-enters here with the call's result and the new label. A label that no branch
     * expects raises the illegal-state error.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        // Resumed after the connection block finished: a failed result is
                        // rethrown; otherwise the block's value becomes the task's result.
                        CoroutineSupport.throwOnFailure(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
                val database = scope as DatabaseConfigHolder
                val block = data as Function1<*, *>
                val connectionTask = ConnectionBlockTask(block, null, database, flag)
                // label is set to 1 before the call so that a suspended connection resumes in the
                // branch above. If useConnection finishes at once, its value is returned directly.
                label = 1
                return database.`useConnection$room_runtime_release`(flag, connectionTask, this)
            }

            1 -> {
                val updateInstaller = data as UpdateInstaller
                val context = updateInstaller.activity
                val state = label
                val updateInfo: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, throwOnFailure rethrows a failure from the background fetch and
                    // it is caught here. Both paths therefore end with an UpdateInfo, null or a
                    // ResultFailure.
                    updateInfo = try {
                        CoroutineSupport.throwOnFailure(result)
                        result as UpdateInfo?
                    } catch (th: Throwable) {
                        ResultFailure(th)
                    }
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    updateInfo = try {
                        // scope held the coroutine scope copied in by create; the later steps read
                        // only data, flag and the result.
                        scope = null
                        label = 1
                        // Runs the installer's fetch on the background dispatcher. A null value is
                        // reported below as being on the latest version.
                        val fetched = CoroutineLauncher.withContext(
                            BackgroundDispatcher.instance,
                            SuspendBody.asBlock(BackgroundTaskLambda(updateInstaller, null, 1)),
                            this
                        )
                        if (fetched === suspended) {
                            return suspended
                        }
                        fetched as UpdateInfo?
                    } catch (th: Throwable) {
                        ResultFailure(th)
                    }
                }
                // Three outcomes: a failure shows the retry toast and null shows the up-to-date
                // toast, both only when flag is set, while an UpdateInfo shows the dialog whatever
                // flag is.
                if (ResultSupport.exceptionOrNull(updateInfo) == null) {
                    val updateInfo2 = updateInfo as UpdateInfo?
                    if (updateInfo2 == null) {
                        if (flag) {
                            updateInstaller.showToast(
                                "You have the latest available version.",
                                "لديك أحدث إصدار متاح."
                            )
                        }
                    } else {
                        val versionString = updateInfo2.versionName
                        // The dialog is built only when the activity's lifecycle is at least
                        // RESUMED; otherwise the found update leads to no dialog and no toast.
                        if ((context.lifecycle as ActivityLifecycleRegistry).currentState.compareTo(LifecycleState.RESUMED) >= 0) {
                            val builder = AlertDialog.Builder(context)
                                .setTitle(
                                    updateInstaller.localize(
                                        TextJoiner.join("CINEVAULT ", versionString, " is ready"),
                                        "تحديث CINEVAULT $versionString متاح"
                                    )
                                )
                            val intro = updateInstaller.localize(
                                "Download the update here, then approve installation. Your settings stay saved.",
                                "نزّل التحديث هنا ثم وافق على التثبيت. ستبقى إعداداتك محفوظة."
                            )
                            // TextHelpers.shorten limits the release notes to 700, and they are
                            // placed after the intro with a blank line between them.
                            val notes = TextHelpers.shorten(700, updateInfo2.releaseNotes)
                            // Update hands updateInfo2 to UpdateClickListener; Later has a null
                            // listener, so it only closes the dialog.
                            builder.setMessage(StringBuilder(intro).append("\n\n").append(notes).toString())
                                .setPositiveButton(
                                    updateInstaller.localize("Update", "تحديث"),
                                    UpdateClickListener(updateInstaller, updateInfo2)
                                )
                                .setNegativeButton(
                                    updateInstaller.localize("Later", "لاحقاً"),
                                    null as android.content.DialogInterface.OnClickListener?
                                )
                                .show()
                        }
                    }
                } else if (flag) {
                    updateInstaller.showToast(
                        "Could not check for updates. Please try again.",
                        "تعذر التحقق من التحديثات. حاول مرة أخرى."
                    )
                }
                return UnitValue.INSTANCE
            }

            2 -> {
                // Fetches the remote catalog with flag, then rebuilds the channels from the list
                // in data and returns them together with the fetched tag.
                val catalog = (scope as PlaylistRepository).catalog
                val state = label
                val fetched: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                    // When catalog.fetch suspended, the fetched catalog arrives here as the resume
                    // result.
                    fetched = result
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    label = 1
                    fetched = catalog.fetch(flag, this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                val channelCandidates = fetched as RemoteChannelCatalog
                // rebuild receives the caller's list first and the fetched channels second; the
                // fetch's tag is carried unchanged into RemoteLiveCatalogMerge.
                val rebuiltChannels = catalog.rebuild(data as List<*>, channelCandidates.channels)
                return RemoteLiveCatalogMerge(rebuiltChannels, channelCandidates.tag)
            }

            3 -> {
                // Tries each URL in list order and returns the first bitmap obtained from memory
                // or the network. It returns null when every URL misses, is backing off or fails.
                CoroutineSupport.throwOnFailure(result)
                val urls = data as List<String>
                val sampleSize = label
                for (str in urls) {
                    // The key combines sample size, URL and flag, so one URL at a different sample
                    // size or color config is cached and backed off separately.
                    val cacheKey = ImageCacheKeys.build(sampleSize, str, flag)
                    val memoryCache = BitmapMemoryCache.cache
                    var cachedBitmap = memoryCache.get(cacheKey) as Bitmap?
                    if (cachedBitmap == null) {
                        val retryAfter = ExpiringCache.retryAfter
                        val currentTime = System.currentTimeMillis()
                        // A missing entry counts as 0, so a URL never marked failed is always
                        // fetched. An expiry still in the future skips the URL with no network
                        // access and moves on to the next one.
                        val expiry = retryAfter.get(cacheKey) as Long?
                        // Skip URLs that failed recently until their back-off expires
                        if ((expiry ?: 0L) <= currentTime) {
                            var bitmapResult: Any? = try {
                                val request = URL(str).openConnection() as HttpURLConnection
                                // The connection waits up to 5000 ms and reads for up to 8000 ms,
                                // and redirects are followed. Exceeding either timeout throws into
                                // the outer catch.
                                request.setConnectTimeout(5000)
                                request.setReadTimeout(8000)
                                request.setInstanceFollowRedirects(true)
                                request.setRequestProperty(
                                    "Accept",
                                    "image/webp,image/*,*/*;q=0.7"
                                )
                                request.setRequestProperty("User-Agent", "CINEVAULT")
                                try {
                                    val statusCode = request.getResponseCode()
                                    val contentLengthLong = request.getContentLengthLong()
                                    // Rejects any status outside 200–299 and any declared length
                                    // above 12582912 bytes (12 MiB); an unknown length is reported
                                    // as -1 and passes. Status 429 and 5xx get the shorter
                                    // back-off of 300_000, and other rejections get 1_800_000.
                                    if (200 > statusCode || statusCode >= 300 || contentLengthLong > 12582912L) {
                                        ExpiringCache.markFailed(
                                            if (statusCode == 429 || statusCode >= 500) 300_000L else 1_800_000L,
                                            cacheKey
                                        )
                                        null
                                    } else {
                                        // An already buffered stream is used as it is; anything
                                        // else is wrapped with an 8192-byte buffer.
                                        val inputStream = request.inputStream
                                        val bufferedInputStream2 =
                                            inputStream as? BufferedInputStream
                                                ?: BufferedInputStream(inputStream, 8192)
                                        // use closes the stream after decoding, and the finally
                                        // disconnects the request even when decoding throws.
                                        bufferedInputStream2.use { stream ->
                                            val options = BitmapFactory.Options()
                                            // inSampleSize comes from label; for example, 4
                                            // decodes at one quarter of the width and height. With
                                            // flag set, RGB_565 with dithering is requested.
                                            options.inSampleSize = sampleSize
                                            if (flag) {
                                                options.inPreferredConfig = Bitmap.Config.RGB_565
                                                options.inDither = true
                                            }
                                            val bitmap = BitmapFactory.decodeStream(stream, null, options)
                                            // A decoded bitmap is cached under the key and any
                                            // back-off for it is removed. A null decode, meaning
                                            // data the decoder could not read, backs off for
                                            // 1_800_000.
                                            if (bitmap != null) {
                                                memoryCache.put(cacheKey, bitmap)
                                                retryAfter.remove(cacheKey)
                                            } else {
                                                ExpiringCache.markFailed(1_800_000L, cacheKey)
                                            }
                                            bitmap
                                        }
                                    }
                                } finally {
                                    request.disconnect()
                                }
                            } catch (e: Throwable) {
                                ResultFailure(e)
                            }
                            // Any exception from opening, reading or decoding becomes a back-off
                            // of 300_000 and a null result, so one failing URL does not end the
                            // loop.
                            if (ResultSupport.exceptionOrNull(bitmapResult) != null) {
                                ExpiringCache.markFailed(300_000L, cacheKey)
                                bitmapResult = null
                            }
                            cachedBitmap = bitmapResult as Bitmap?
                        } else {
                            // A URL still backing off counts as a miss and the loop continues.
                            cachedBitmap = null
                        }
                    }
                    if (cachedBitmap != null) {
                        return cachedBitmap
                    }
                }
                return null
            }

            4 -> {
                // Runs TableRefreshTask with flag and the string array from data on the connection
                // pool, and returns unit once it completes.
                val connectionPool = scope as DatabaseConfigHolder
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val connectionManager = connectionPool.connectionManager
                    val array = data as Array<String>
                    val refreshTask = TableRefreshTask(connectionPool, flag, array, null, 3)
                    label = 1
                    // label becomes 1 before the call; on resume only the failure check remains,
                    // since the refresh's result is not used.
                    if (connectionManager.connectionPool.runWithConnection(false, refreshTask, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            5 -> {
                // Resume points: 1 vendor list loaded, 2 second job awaited, 3 Google vendors loaded
                val state = label
                val googleVendorsResult: Any?
                if (state == 3) {
                    CoroutineSupport.throwOnFailure(result)
                    googleVendorsResult = result
                } else {
                    val lastJob: DeferredResult
                    if (state == 2) {
                        lastJob = data as DeferredResult
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        val middleJob: DeferredResult
                        val vendorListResult: Any?
                        if (state == 1) {
                            lastJob = scope as DeferredJob
                            middleJob = data as DeferredResult
                            CoroutineSupport.throwOnFailure(result)
                            vendorListResult = result
                        } else if (state == 0) {
                            CoroutineSupport.throwOnFailure(result)
                            val coroutineScope = data as CoroutineScopeRef
                            // With flag false nothing is launched and the job ends at once.
                            if (!flag) {
                                return UnitValue.INSTANCE
                            }
                            // The three loads (ConsentLoadTask 3, 4, then 2) start concurrently in
                            // this scope but are awaited in a fixed order: vendor list, middle
                            // job, last job. The pending jobs are parked in data and scope so the
                            // label 1 resume can find them.
                            val vendorListJob = CoroutineLauncher.async(coroutineScope, null, ConsentLoadTask(2, null, 3), 3)
                            middleJob = CoroutineLauncher.async(coroutineScope, null, ConsentLoadTask(2, null, 4), 3)
                            lastJob = CoroutineLauncher.async(coroutineScope, null, ConsentLoadTask(2, null, 2), 3)
                            data = middleJob
                            scope = lastJob
                            label = 1
                            vendorListResult = vendorListJob.awaitResult(this)
                            if (vendorListResult === suspended) {
                                return suspended
                            }
                        } else {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Installs the vendor list in the TC model and its restrictions, then
                        // indexes restrictions before the remaining jobs are awaited.
                        val vendorList = vendorListResult as VendorListData
                        val choiceCmpViewModel = ChoiceCmp.g
                        val tcModel = choiceCmpViewModel.tcModel
                        tcModel.vendorList = vendorList
                        val restrictions = tcModel.restrictions
                        restrictions.vendorList = vendorList
                        val restrictionMap = restrictions.restrictionMap
                        // For each vendor purpose that restrictions also lists, the vendor id is
                        // added to a set keyed by the purpose id plus -1 for purposes or -2 for
                        // legIntPurposes. For example, vendor 10 with purpose 3 lands in
                        // restrictionMap["3-1"]. Sets are created on first use and ignore
                        // duplicate ids. This indexing runs before the blocked and allowed filters
                        // below.
                        for (entry in vendorList.vendors.entries) {
                            val vendorInfo = entry.value
                            for (restrictionId in vendorInfo.purposes) {
                                if (restrictions.consentPurposes.contains(restrictionId)) {
                                    // A purpose id of 0 or below aborts the whole job with
                                    // CmpException, and no later vendor is indexed.
                                    if (restrictionId <= 0) throw CmpException(
                                        Checks.concat(
                                            ": TCModelError, cannot hash " + "invalid PurposeRestriction",
                                            "f.l"
                                        ), 3
                                    )
                                    val key = restrictionId.toString() + "-1"
                                    if (restrictionMap[key] == null) {
                                        restrictionMap[key] = LinkedHashSet()
                                    }
                                    restrictionMap[key]?.add(vendorInfo.id)
                                }
                            }
                            for (restrictionId in vendorInfo.legIntPurposes) {
                                if (restrictions.legIntPurposes.contains(restrictionId)) {
                                    if (restrictionId <= 0) throw CmpException(
                                        Checks.concat(
                                            ": TCModelError, cannot hash " + "invalid PurposeRestriction",
                                            "f.l"
                                        ), 3
                                    )
                                    val key = restrictionId.toString() + "-2"
                                    if (restrictionMap[key] == null) {
                                        restrictionMap[key] = LinkedHashSet()
                                    }
                                    restrictionMap[key]?.add(vendorInfo.id)
                                }
                            }
                        }
                        // The publisher country code is accepted only if its uppercase form
                        // (default locale) is one of Locale.getISOCountries, so "de" becomes "DE".
                        // Otherwise the callback receives TC_MODEL_PROPERTY_ERROR and the TC model
                        // keeps its previous code.
                        val from: String = choiceCmpViewModel.portalConfig.publisherCountryCode
                        val isoCountries = Locale.getISOCountries()
                        val from2: String = from.uppercase(Locale.getDefault())
                        if (ArrayHelpers.contains(isoCountries, from2)) {
                            tcModel.publisherCountryCode = from.uppercase(Locale.getDefault())
                        } else {
                            val error: Throwable = InvalidPropertyException("publisherCountryCode", from)
                            ChoiceCmp.callback?.onCmpError(ChoiceError.TC_MODEL_PROPERTY_ERROR)
                            error.message
                        }
                        // Before awaiting the middle job, the last job moves into data and scope
                        // is cleared, matching what the label 2 resume reads.
                        data = lastJob
                        scope = null
                        label = 2
                        // The middle job's value is discarded; the code only waits for it to
                        // finish.
                        if (middleJob.await(this) === suspended) {
                            return suspended
                        }
                    }
                    // data is cleared before the last await, because the label 3 resume takes its
                    // value from result.
                    data = null
                    label = 3
                    googleVendorsResult = lastJob.await(this)
                    if (googleVendorsResult === suspended) {
                        return suspended
                    }
                }
                // Installs the last job's result as googleVendors, then applies the vendor filter,
                // additional consents, the blocked or allowed filter and the flexible purposes.
                val googleVendors = googleVendorsResult as GoogleVendorList
                val choiceCmpViewModel = ChoiceCmp.g
                val tcModel = choiceCmpViewModel.tcModel
                choiceCmpViewModel.googleVendors = googleVendors
                val googleVendorIds = choiceCmpViewModel.portalConfig.coreConfig.vendorFilter.googleVendorIds
                // A leading 1 keeps all Google vendors, a leading -1 drops them all
                if (!googleVendorIds.isEmpty() && (CollectionHelpers.first(googleVendorIds) as Number).toInt() != 1) {
                    if (!googleVendorIds.isEmpty() && (CollectionHelpers.first(googleVendorIds) as Number).toInt() == -1) {
                        choiceCmpViewModel.googleVendors.vendors.clear()
                    } else {
                        val current = choiceCmpViewModel.googleVendors
                        current.vendors = LinkedHashMap(current.vendors.filter { googleVendorIds.contains(it.value.id) })
                    }
                }
                // For each vendor, stored preference 31 is reread: the text after its first two
                // characters goes through beforeDelimiter with "~" and is split on "." into
                // integer ids. A vendor whose id is in that set is set in additionalConsents, and
                // otherwise unset. A string of two characters or fewer, or an empty id part,
                // leaves the set empty; a non-numeric piece makes Integer.parseInt throw.
                for (googleVendor in choiceCmpViewModel.googleVendors.vendors.values) {
                    val stored = choiceCmpViewModel.preferences.readString(31)
                    var consentedIds: Set<Int> = EmptySetHolder.INSTANCE
                    if (stored.length > 2) {
                        val idList = TextHelpers.beforeDelimiter(stored.substring(2), "~")
                        if (idList.length > 0) {
                            consentedIds = CollectionHelpers.toSet(
                                TextHelpers.splitBy(idList, arrayOf("."), 6).map { Integer.parseInt(it) }
                            )
                        }
                    }
                    val vendorId = googleVendor.id
                    val contains = consentedIds.contains(vendorId)
                    val additionalConsents = tcModel.additionalConsents
                    if (contains) {
                        additionalConsents.set(vendorId)
                        continue
                    }
                    additionalConsents.unset(vendorId)
                }
                // Blocked ids take precedence: a non-empty blockedVendorIds removes those vendors
                // and allowedVendorIds is ignored. Only when there are no blocked ids does a
                // non-empty allowed list keep just its members.
                val blockedVendorIds = choiceCmpViewModel.portalConfig.coreConfig.vendorFilter.blockedVendorIds
                if (!blockedVendorIds.isEmpty()) {
                    val vendorList = tcModel.vendorList
                    if (vendorList != null) {
                        vendorList.vendors = LinkedHashMap(vendorList.vendors.filter { !blockedVendorIds.contains(it.value.id) })
                    }
                } else {
                    val allowedVendorIds = choiceCmpViewModel.portalConfig.coreConfig.vendorFilter.allowedVendorIds
                    if (!allowedVendorIds.isEmpty()) {
                        val vendorList = tcModel.vendorList
                        if (vendorList != null) {
                            vendorList.vendors = LinkedHashMap(vendorList.vendors.filter { allowedVendorIds.contains(it.value.id) })
                        }
                    }
                }
                // Flexible purposes move between purposes and legIntPurposes according to the core
                // config. A purpose in both id lists ends up in legIntPurposes because that check
                // runs second; for example, purpose 2 listed only in consentPurposeIds is added to
                // purposes and removed from legIntPurposes.
                val vendorList = tcModel.vendorList
                if (vendorList != null) {
                    for (entry in vendorList.vendors.entries) {
                        val vendorInfo = entry.value
                        for (purposeId in vendorInfo.flexiblePurposes) {
                            if (choiceCmpViewModel.portalConfig.coreConfig.consentPurposeIds.contains(purposeId)) {
                                vendorInfo.purposes.add(purposeId)
                                vendorInfo.legIntPurposes.remove(purposeId)
                            }
                            if (choiceCmpViewModel.portalConfig.coreConfig.legIntPurposeIds.contains(purposeId)) {
                                vendorInfo.legIntPurposes.add(purposeId)
                                vendorInfo.purposes.remove(purposeId)
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE
            }

            6 -> {
                // Launches the consent-flag task and both ConfigLoadTask variants (0 and 1)
                // concurrently, waits for all three, then loads default values from config.values.
                val config = data as CmpSettings
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val coroutineScope = scope as CoroutineScopeRef
                    val jobs = arrayOf<DeferredResult>(
                        CoroutineLauncher.async(coroutineScope, null, ConsentFlagTask(flag, null), 3),
                        CoroutineLauncher.async(coroutineScope, null, ConfigLoadTask(config, null, 0), 3),
                        CoroutineLauncher.async(coroutineScope, null, ConfigLoadTask(config, null, 1), 3)
                    )
                    label = 1
                    // label 1 is set before waiting so the resume skips the launch. A failed
                    // result is rethrown there, and loadDefaultValues is not reached.
                    if (CoroutineSupport.awaitAll(jobs, this) === suspended) {
                        return suspended
                    }
                }
                ChoiceCmp.`_access$loadDefaultValues`(ChoiceCmp.INSTANCE, config.values)
                return UnitValue.INSTANCE
            }

            else -> {
                // Default branch, taken for kind 7 and any unlisted kind: label moves to 1 before
                // the request is built, so a suspended send resumes straight to the unit result.
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineSupport.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(result)
                val requestService = CmpServices.requestService
                val str4 = scope as String
                val regulation = data as Regulation
                label = 1
                val metadata = ConsentRequestService.buildMetadata(regulation)
                // Only set under GDPR: whether the device country is within the configured GDPR countries
                val inGdprCountry: Boolean? = if (regulation == Regulation.GDPR) {
                    // true only when gdprApplies is exactly true and the device country,
                    // uppercased with Locale.ROOT, is in gdprScope.countries; a null gdprApplies
                    // counts as false.
                    var matches = false
                    if (CmpState.get().consentFlags.gdprApplies == true) {
                        val countries = CmpState.get().coreConfig.gdprScope.countries
                        val country = DeviceLocale.countryCode.uppercase(Locale.ROOT)
                        if (countries.contains(country)) {
                            matches = true
                        }
                    }
                    matches
                } else {
                    null
                }
                val regulationValue = regulation.value
                val settings = requestService.settings
                // identifier is null when the request service has no settings.
                val identifier = settings?.identifier
                val timestamp = ConsentFormat.format(requestService.lastUpdated)
                // The subscription flag is sent only for a GDPR request from a matching country.
                // Otherwise it is null, just as inGdprCountry is for every non-GDPR regulation.
                val subscribed: Boolean? = if (inGdprCountry == true) ChoiceCmp.userSubscribed else null
                val formatEnabled = ConsentFormat.enabled
                // send receives 5, the request carrying the consent string from scope together
                // with flag, the regulation and this as continuation. Its result is checked only
                // for suspension.
                val sent = requestService.send(
                    5,
                    ConsentRequest(str4, flag, regulationValue, identifier, metadata, subscribed, timestamp, inGdprCountry, formatEnabled),
                    regulation,
                    this
                )
                if (sent === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
