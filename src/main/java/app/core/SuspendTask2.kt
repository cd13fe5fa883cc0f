/*
 * Runs one of many unrelated suspend jobs, chosen by the constructor's kind, with owner, three
 * positional arguments and a season number as that job's inputs, each cast to the type the branch
 * expects. A caller builds an instance with the matching kind and arguments, then calls run once
 * with a receiver whose type also depends on kind: an input scope, coroutine scope, flow collector
 * or sharing command. The jobs cover gestures, animation, work constraint tracking, update
 * download and install, config polling, shared-flow sharing, catalog and episode loading, HTTP
 * JSON fetches and consent-library setup. Branch 9 builds a kind-8 instance for every sharing
 * command it handles.
 */
package app.core

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.data.model.ChoiceStyle
import com.inmobi.cmp.model.ChoiceError
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import androidx.work.impl.constraints.WorkConstraintsTracker as ConstraintsTracker
import androidx.work.impl.model.WorkSpec as WorkSpecData
import app.core.JobSession as Session
import app.core.UpdateInfo as UpdateRelease
import app.core.UpdateInstaller as AppUpdater

/**
 * Holds the inputs for a single task. All arguments arrive as Any?, so the unchecked-cast warning
 * is suppressed for the generic casts below. A wrong argument type for the chosen kind fails only
 * when run reaches that cast, with a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal class SuspendTask2(
    private val kind: Int,
    private var owner: Any? = null,
    private var firstArg: Any? = null,
    private var secondArg: Any? = null,
    private var thirdArg: Any? = null,
    private var seasonNumber: Int = 0,
) {
    /**
     * The receiver is cast only by the branches that use it, so those branches throw on a receiver
     * of the wrong type, while the other branches ignore it and accept null. Every kind outside
     * 0..24, including negative values, falls through to emitConsentString.
     */
    suspend fun run(receiver: Any?): Any? = when (kind) {
        0 -> handleInput(receiver as InputScope)
        1 -> animateToTarget()
        2 -> captureScrollImage()
        3 -> awaitConstraintsUnmet()
        4 -> runTrackedWorker()
        5 -> downloadUpdate()
        6 -> installUpdate()
        7 -> pollConfig()
        8 -> applySharingCommand(receiver as SharingCommand)
        9 -> launchSharing()
        10 -> scrollToEntry()
        11 -> runInfiniteAnimation(receiver as CoroutineScope)
        12 -> loadSections(receiver as CoroutineScope)
        13 -> checkIntegrity()
        14 -> loadEpisodes()
        15 -> fetchJson()
        16 -> runSession(receiver as CoroutineScope)
        17 -> loadSectionsByKey(receiver as CoroutineScope)
        18 -> detectTapAndPress(receiver as CoroutineScope)
        19 -> processEvents(receiver as CoroutineScope)
        20 -> observeInvalidations(receiver as FlowCollector<Any?>)
        21 -> runRecomposer()
        22 -> updateForeground()
        23 -> emitCmpResponse(receiver as FlowCollector<CmpResponse>)
        24 -> applyChoiceFonts()
        else -> emitConsentString(receiver as FlowCollector<String>)
    }

    /**
     * Hands a kind-0 SuspendTask1 built from the scope and the three arguments to
     * ScopeTools.runForever; the Nothing return type means this branch never completes normally.
     */
    private suspend fun handleInput(scope: InputScope): Nothing {
        ScopeTools.runForever(
            SuspendTask1(0, scope, firstArg as (Any?) -> Any?, secondArg as InputHandler, thirdArg as InputConfig)
        )
    }

    /**
     * Returns early when the requested target already equals the animation's target, so the
     * listener fires only after a real animateTo. For example, a target of 1f against a
     * targetValue of 1f does nothing.
     */
    private suspend fun animateToTarget() {
        val target = owner
        val animatedValue = firstArg as AnimatedValue
        if (target == animatedValue.targetValue) {
            return
        }
        // The spec is read from its holder at call time. The listener is read only after animateTo
        // returns, so it is whichever listener is current when the animation ends, and it receives
        // the final value.
        animatedValue.animateTo(target, (secondArg as ValueHolder).value as AnimSpec)
        val listener = (thirdArg as ValueHolder).value as ((Any?) -> Unit)?
        listener?.invoke(animatedValue.value)
    }

    /**
     * Converts the platform Rect into IntBounds edge by edge, captures the image within those
     * bounds and passes the bounds it returns back to the Consumer as a Rect.
     */
    private suspend fun captureScrollImage() {
        val handler = owner as ScrollCaptureHandler
        val session = firstArg as ScrollCaptureSession
        val rect = secondArg as Rect
        val bounds = handler.captureImage(session, IntBounds(rect.left, rect.top, rect.right, rect.bottom))
        (thirdArg as Consumer<Rect>).accept(bounds.toRect())
    }

    /**
     * Suspends until the work spec's constraints stop being met, then stores the returned reason
     * before cancelling the future with interruption. This order lets code that reacts to the
     * cancellation read the reason from the AtomicInteger.
     */
    private suspend fun awaitConstraintsUnmet() {
        val reason = (owner as ConstraintsTracker).awaitConstraintsNotMet(firstArg as WorkSpecData)
        (secondArg as AtomicInteger).set(reason)
        (thirdArg as ListenableFuture<*>).cancel(true)
    }

    private suspend fun runTrackedWorker(): Any? =
        (owner as ConstraintTrackingWorker).runWorker(
            firstArg as ListenableWorker,
            secondArg as ConstraintsTracker,
            thirdArg as WorkSpecData,
        )

    /**
     * The download runs on the IO dispatcher, with the progress bar passed in for updates. The
     * dialog closes before install is called.
     */
    private suspend fun downloadUpdate() {
        val release = secondArg as UpdateRelease
        val updater = firstArg as AppUpdater
        val dialog = owner as AlertDialog
        try {
            val file: File = withContext(Dispatchers.IO) {
                updater.downloadRelease(release, thirdArg as ProgressBar)
            }
            dialog.dismiss()
            updater.install(file, release)
        } catch (e: CancellationException) {
            // Coroutine cancellation is rethrown rather than reported as a failed download. This
            // clause must come before the Exception clause, because CancellationException is
            // itself an Exception.
            throw e
        } catch (e: Exception) {
            // Any other failure, whether in downloading or in install, shows one error and passes
            // showError two message strings.
            updater.showError(
                "Update could not be downloaded or verified. Your installed app is unchanged. Please retry.",
                "\u062a\u0639\u0630\u0631 \u062a\u0646\u0632\u064a\u0644 \u0627\u0644\u062a\u062d\u062f\u064a\u062b \u0623\u0648 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646\u0647. \u0644\u0645 \u062a\u062a\u063a\u064a\u0631 \u0646\u0633\u062e\u062a\u0643 \u0627\u0644\u062d\u0627\u0644\u064a\u0629. \u062d\u0627\u0648\u0644 \u0645\u062c\u062f\u062f\u0627\u064b.",
            )
        } finally {
            // Dismisses the dialog on every path, including cancellation and error.
            dialog.dismiss()
        }
    }

    /**
     * Verifies the downloaded file against the release on the IO dispatcher. If verification
     * fails, an error is shown and the installer is never opened.
     */
    private suspend fun installUpdate() {
        val file = secondArg as File
        val updater = firstArg as AppUpdater
        val context = updater.context
        val verified: Boolean = withContext(Dispatchers.IO) {
            updater.verifyDownload(file, thirdArg as UpdateRelease)
        }
        if (!verified) {
            updater.showError(
                "Update verification failed. Please download it again.",
                "\u0641\u0634\u0644 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u0644\u062a\u062d\u062f\u064a\u062b. \u064a\u0631\u062c\u0649 \u062a\u0646\u0632\u064a\u0644\u0647 \u0645\u062c\u062f\u062f\u0627\u064b.",
            )
        } else {
            // FileProvider resolves the file only if this authority matches a provider declared in
            // the app's manifest. The authority is the package name plus a fixed suffix.
            val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".madflix-updates", file)
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the installer read the content
            // URI. The pending preference is removed only when startActivity returns without
            // throwing, because both steps share one runCatching.
            val result = runCatching {
                context.startActivity(
                    Intent("android.intent.action.VIEW")
                        .setDataAndType(uri, "application/vnd.android.package-archive").addFlags(1)
                )
                updater.prefs.edit().remove("pending").apply()
            }
            // A failure in either step, such as no activity that can handle the intent, is
            // reported as a single installer error.
            if (result.exceptionOrNull() != null) {
                updater.showError(
                    "This device could not open the Android installer.",
                    "\u062a\u0639\u0630\u0631 \u0641\u062a\u062d \u0645\u062b\u0628\u062a Android \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u062c\u0647\u0627\u0632.",
                )
            }
        }
    }

    /**
     * Loops until cancelled. Each round fetches on the IO dispatcher and then waits 60 seconds,
     * since delay takes milliseconds.
     */
    private suspend fun pollConfig(): Nothing {
        val repository = firstArg as ConfigRepository
        while (true) {
            // runCatching also catches a fetch result that is not a JSONObject, so a bad cast
            // counts as a failed fetch.
            val result = runCatching {
                withContext(Dispatchers.IO) { repository.fetchConfig() } as JSONObject
            }
            val configState = secondArg as ValueHolder
            val statusState = thirdArg as ValueHolder
            // A failed fetch leaves both states untouched until the next round.
            if (result.isSuccess) {
                val json = result.getOrThrow()
                configState.value = json
                // The status is merged with the new config only when one already exists; a null
                // status stays null.
                val status = statusState.value as ConfigStatus?
                statusState.value = if (status != null) ConfigRepository.merge(status, json) else null
            }
            delay(60000L)
        }
    }

    /**
     * Called once for each distinct command from launchSharing. Because that caller uses
     * collectLatest, a new command cancels the collection started by START, which is why STOP
     * needs no action here.
     */
    private suspend fun applySharingCommand(command: SharingCommand) {
        val shared = secondArg as MutableSharedFlow<Any?>
        when (command) {
            // Suspends while the upstream is copied into the shared flow, until the upstream
            // completes or the next command cancels it.
            SharingCommand.START -> (firstArg as Flow<Any?>).collect(shared)
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                val initialValue = thirdArg
                // NO_VALUE marks the absence of an initial value. With it, the replay cache is
                // cleared; otherwise the initial value is pushed with tryEmit, which does not
                // suspend.
                if (initialValue === NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
            }
        }
    }

    private suspend fun launchSharing() {
        val started = firstArg as SharingStarted
        val upstream = secondArg as Flow<Any?>
        val shared = thirdArg as MutableSharedFlow<Any?>
        when {
            // Eagerly starts collecting at once. Lazily waits for the first subscriber and then
            // never stops.
            started === SharingStarted.Eagerly -> upstream.collect(shared)
            started === SharingStarted.Lazily -> {
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
            else -> started.command(shared.subscriptionCount).distinctUntilChanged().collectLatest { command ->
                SuspendTask2(8, firstArg = upstream, secondArg = shared, thirdArg = owner).run(command)
            }
        }
    }

    private suspend fun scrollToEntry() {
        val entries = firstArg as List<ListEntry>
        val key = secondArg as String
        // The first entry with the key wins; a missing key gives -1, and nothing is scrolled.
        val index = entries.indexOfFirst { it.key == key }
        if (index >= 0) {
            // The scroll target is offset by 3 from the match, so an entry at index 2 scrolls to
            // index 5. Every Throwable from the scroll is swallowed.
            try {
                (thirdArg as ListScroller).scrollToIndex(index + 3)
            } catch (e: Throwable) {
                // Scrolling is best effort; any failure is ignored.
            }
        }
    }

    private suspend fun runInfiniteAnimation(scope: CoroutineScope): Any? {
        // The duration scale starts at 1 and is handed to each FrameTick along with the value
        // holder, the animation and the scope.
        val durationScale = Ref.FloatRef()
        durationScale.element = 1.0f
        while (true) {
            val frame = FrameTick(secondArg as ValueHolder, thirdArg as InfiniteAnimation, durationScale, scope)
            // An AnimationPolicy element in the coroutine context makes this branch call
            // Checks.fail and return null without running any frame.
            if (coroutineContext[AnimationPolicy.Key] != null) {
                Checks.fail()
                return null
            }
            // Each loop pass waits for exactly one frame from the context's frame clock.
            frameClock(coroutineContext).withFrameNanos(frame)
            // While animations are disabled, wait until the scale becomes positive again.
            if (durationScale.element == 0.0f) {
                snapshotFlowOf { durationScaleOf(scope) }.first { it > 0.0f }
            }
        }
    }

    /**
     * Starts one async fetch per section in the given scope, so all sections load at once.
     * awaitAll throws the first failure, and the results keep section order. For example, sections
     * A and B returning [a1, a2] and [b1] flatten to [a1, a2, b1].
     */
    private suspend fun loadSections(scope: CoroutineScope): List<Any?> {
        val sections = firstArg as ArrayList<CatalogSection>
        val fetcher = secondArg as SectionFetcher
        val client = thirdArg as CatalogClient
        val jobs = sections.map { section -> scope.async { fetcher.fetch(section, client) } }
        return jobs.awaitAll().flatten()
    }

    private suspend fun checkIntegrity() {
        val verdict = (owner as IntegrityClient).check((firstArg as DeviceIdentity).token())
        // A modified-app verdict sets the global tamper flag and locks the activity when one is
        // given; in that case the message holder is left unchanged.
        if (verdict.status == "APP_MODIFIED") {
            IntegrityFlags.tampered = true
            val activity = secondArg as Activity?
            if (activity != null) {
                AppUtils.lockApp(activity)
            }
        } else {
            (thirdArg as ValueHolder).value = if (verdict.allowed) verdict.message else null
        }
    }

    /**
     * Not a suspend function, so the cached API call runs on the caller's thread. The season
     * number travels as a decimal string in the query.
     */
    private fun loadEpisodes(): List<Episode> {
        val api = firstArg as CatalogApi
        val seriesKey = secondArg as String
        val season = seasonNumber
        val language = thirdArg as String
        val params = mapOf(
            "key" to seriesKey,
            "season" to season.toString(),
            "language" to language,
            "contract" to "v104-parent-season-identity",
        )
        // A null body gives an empty list.
        val body = api.getCached(params, 1200000L, "/v1/series/episodes") ?: return emptyList()
        val result = runCatching {
            val json = JSONObject(body)
            // The response is used only when its top-level series key and season match the
            // request; a missing seasonNumber reads as -1.
            if (json.optString("seriesKey") == seriesKey && json.optInt("seasonNumber", -1) == season) {
                val array = json.optJSONArray("episodes") ?: JSONArray()
                val episodes = buildList {
                    for (index in 0 until array.length()) {
                        val item = array.optJSONObject(index) ?: continue
                        val itemSeriesKey = item.optString("seriesKey")
                        val itemSeason = item.optInt("seasonNumber", -1)
                        val sourceId = item.optString("sourceId").trim()
                        val episodeNumber = item.optInt("number", -1)
                        // An item is kept only when it matches the requested series and season,
                        // has a sourceId that is non-blank after trimming and has a number above
                        // zero. A runtime of 0 or a missing runtime becomes null.
                        if (itemSeriesKey == seriesKey && itemSeason == season && !sourceId.isBlank() && episodeNumber > 0) {
                            add(
                                Episode(
                                    itemSeriesKey,
                                    itemSeason,
                                    sourceId,
                                    episodeNumber,
                                    item.optString("name"),
                                    item.optString("overview"),
                                    item.optString("stillUrl"),
                                    item.optString("airDate"),
                                    item.optInt("runtimeMinutes", 0).takeIf { it > 0 },
                                )
                            )
                        }
                    }
                }
                // Keep the first episode for each series/season/number combination.
                val seen = HashSet<String>()
                // The set's add returns false for a repeated "series|season|number" key, so the
                // earliest duplicate survives. sortedBy is stable, so, for example, episodes
                // numbered 3, 1, 3 become 1 and then the first 3.
                episodes.filter { seen.add(it.seriesKey + "|" + it.seasonNumber + "|" + it.number) }
                    .sortedBy { it.number }
            } else {
                emptyList()
            }
        }
        // Any JSON parsing error inside the block yields an empty list instead of throwing.
        return result.getOrElse { emptyList() }
    }

    private suspend fun fetchJson() {
        val onError = thirdArg as suspend (String) -> Unit
        var connection: HttpsURLConnection? = null
        try {
            // The URL must use HTTPS, or the cast throws and the failure goes to onError.
            connection = (owner as Endpoint).url().openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            // Caller headers are set after Accept, so a caller-supplied Accept replaces the
            // default.
            for ((key, value) in firstArg as Map<String, String>) {
                connection.setRequestProperty(key, value)
            }
            val responseCode = connection.responseCode
            // Only 200 counts as success; any other code, such as 204, goes to onError with the
            // code in the message.
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val builder = StringBuilder()
                try {
                    while (true) {
                        // Lines are joined without separators, which does not change the meaning
                        // of the JSON.
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                } finally {
                    reader.close()
                    inputStream.close()
                }
                (secondArg as suspend (JSONObject) -> Unit).invoke(JSONObject(builder.toString()))
            } else {
                onError("Bad response code: $responseCode")
            }
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
        } finally {
            // The connection is null when opening it failed, so there is nothing to disconnect.
            connection?.disconnect()
        }
    }

    /**
     * The session captures this scope's job and a value built by the factory from the scope.
     */
    private suspend fun runSession(scope: CoroutineScope): Any? {
        val holder = secondArg as AtomicReference<Session?>
        val session = Session(scope.coroutineContext.job, (firstArg as (CoroutineScope) -> Any?).invoke(scope))
        // A new session cancels the one it replaces and waits for it to finish.
        val previous = holder.getAndSet(session)
        // The replaced session's job is cancelled and awaited before the block runs, so the
        // previous session's job has finished first.
        previous?.job?.cancelAndJoin()
        try {
            return (thirdArg as suspend (Any?) -> Any?).invoke(session.value)
        } finally {
            // Clears the holder only while it still holds this session. If a newer session has
            // replaced it, the loop ends and leaves the newer one in place.
            while (!holder.compareAndSet(session, null) && holder.get() === session) {
            }
        }
    }

    private suspend fun loadSectionsByKey(scope: CoroutineScope): List<Any?> {
        val keys = firstArg as List<String>
        val client = secondArg as CatalogClient
        val section = thirdArg as CatalogSection
        // Works like loadSections but with one IO-dispatcher fetch per key. Results keep key
        // order.
        val jobs = keys.map { key -> scope.async(Dispatchers.IO) { client.fetchByKey(key, section) } }
        return jobs.awaitAll().flatten()
    }

    private suspend fun detectTapAndPress(scope: CoroutineScope) {
        val pointerHandler = secondArg as PointerHandler
        // The press scope wraps the same pointer handler that awaitGestures reads, and the gesture
        // loop gets the tap and press callbacks.
        val pressScope = PressScope(pointerHandler)
        awaitGestures(
            pointerHandler,
            GestureLoop(
                scope,
                pressScope,
                thirdArg as Function3<Any?, Any?, Any?, Any?>,
                firstArg as (Any?) -> Any?,
            ),
        )
    }

    private suspend fun processEvents(scope: CoroutineScope) {
        val processor = thirdArg as EventProcessor
        try {
            while (scope.coroutineContext.isActive) {
                // The state is read before waiting for the next event, so handle receives the
                // state as it stood before the wait.
                val state = processor.state
                val event = processor.events.receive()
                processor.handle(state, event)
            }
        } finally {
            // Runs on every exit, including cancellation or a closed channel, so the processor no
            // longer refers to this finished job.
            processor.job = null
        }
    }

    private suspend fun observeInvalidations(collector: FlowCollector<Any?>): Nothing {
        val tableIds = secondArg as IntArray
        val source = firstArg as InvalidationSource
        try {
            // Triggers are synced inside a transaction context only when onObserverAdded returns
            // true for these table IDs.
            if (source.observedTables.onObserverAdded(tableIds)) {
                val context = transactionContext(source.database as WorkDatabase_Impl)
                withContext(context) { source.syncTriggers() }
            }
            source.invalidatedIds.collect(
                InvalidationEmitter(Ref.ObjectRef<Any?>(), collector, thirdArg as Array<String>, tableIds)
            )
        } finally {
            // Removes the observer for the same table IDs on every exit, which keeps each add
            // paired with a remove.
            source.observedTables.onObserverRemoved(tableIds)
        }
    }

    private suspend fun runRecomposer() {
        val observer = thirdArg as LifecycleObserver
        val lifecycleOwner = secondArg as LifecycleOwner
        val host = firstArg as RecomposerHost
        // The scale holder is optional. When present, it receives a snapshot of host.x before
        // recomposition starts.
        val scaleHolder = (owner as Ref.ObjectRef<ScaleHolder?>).element
        if (scaleHolder != null) {
            scaleHolder.scale = ScopeTools.snapshot(host.x)
        }
        try {
            // The frame clock comes from the caller's context before the switch to the host's
            // context, so the loop keeps using the caller's clock.
            val clock = frameClock(coroutineContext)
            withContext(host.context) {
                SuspendTask1(4, null, host, RecomposeLoop(host), clock).run(this)
            }
        } finally {
            // The lifecycle observer is removed however the loop ends.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    private suspend fun updateForeground(): Any? {
        val workSpec = firstArg as WorkSpecData
        val worker = owner as ListenableWorker
        // A null ForegroundInfo throws IllegalStateException naming the worker class.
        val foregroundInfo = awaitFuture(worker.foregroundInfoAsync, worker) as ForegroundInfo?
            ?: error("Worker was marked important (" + workSpec.workerClassName + ") but did not provide ForegroundInfo")
        val updater = secondArg as ForegroundUpdater
        val context = thirdArg as Context
        val id: UUID = worker.id
        val executor = updater.taskExecutor.serialExecutor
        // startForeground runs on the task executor's serial executor, and this branch suspends
        // until its result is ready.
        val future = executeAsync(executor, "setForegroundAsync") {
            updater.startForeground(id, foregroundInfo, context)
        }
        return awaitResult(future)
    }

    private suspend fun emitCmpResponse(collector: FlowCollector<CmpResponse>) {
        val url = thirdArg as String
        val source = secondArg as CmpDataSource
        val response: CmpResponse = try {
            // With no connection or an empty URL, the library callback gets NO_CONNECTION and a
            // default response is emitted.
            if (!source.network.isConnected() || url.length <= 0) {
                ChoiceCmp.callback?.onCmpError(ChoiceError.NO_CONNECTION)
                CmpResponse()
            } else {
                val parser = source.parser
                parser.parse(source.api.fetch(url) as String) as CmpResponse
            }
        } catch (e: CmpParseException) {
            CmpResponse()
        }
        collector.emit(response)
    }

    private suspend fun applyChoiceFonts(): Result<Unit> {
        val enabled = firstArg as Boolean?
        val style = secondArg as ChoiceStyle
        val session = thirdArg as CmpSession
        return runCatching {
            // Only an explicit true applies the style and fonts; null or false return a successful
            // empty Result. The style is applied on the main dispatcher before fonts are handled,
            // and any exception is captured in the Result.
            if (enabled == true) {
                withContext(Dispatchers.Main.immediate) { ChoiceStyleApplier.apply(style) }
                ChoiceCmp.handleFonts(session.config?.fonts)
                AppUtils.logInfo("ChoiceCmp", "done setting font")
            }
        }
    }

    private suspend fun emitConsentString(collector: FlowCollector<String>) {
        val client = CmpServices.consentClient
        val first = firstArg as String
        // Empty strings are sent as null.
        val firstValue = if (first.isEmpty()) null else first
        val language = (CmpGlobals.localeResolver.value as LocaleResolver).resolve(34)
        val second = secondArg as String
        val secondValue = if (second.isEmpty()) null else second
        val result = client.request(thirdArg as Boolean, firstValue, secondValue, language)
        collector.emit(result as String)
    }
}
