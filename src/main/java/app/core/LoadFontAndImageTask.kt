/*
 * Holds sixteen suspendable bodies in one class, chosen by caseIndex. They cover replacing a
 * loader's job, comparing state versions, syncing editor text, setting flags from preferences,
 * running a block that a parent cancellation can interrupt, registering a lifecycle observer, and
 * loading a catalog with a fallback. Others resolve a link, run a block on a dispatcher and wait
 * for it, check stored preference keys, lay out a logo, cache a downloaded font, and POST a JSON
 * body. create and invoke build a new instance for each run. No body keeps a resume state: each
 * one finishes in a single invokeSuspend call.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import com.unity3d.mediation.LevelPlayAdSize
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope as CoroutineScopeRef
import kotlinx.coroutines.CoroutineStart as StartMode
import app.core.LifecycleCoroutineScope as LifecycleScope
import app.core.StateHolder as MutableStateRef
import app.core.StoredPreferences as Result

class LoadFontAndImageTask : CoroutineBase, Function2<Any?, Any?, Any?> {
	@JvmField val caseIndex: Int
	/**
	 * This is captured when the instance is built and is copied unchanged by create.
	 */
	@JvmField val secondArg: Any?

	constructor(secondArg: Any?, completion: ContinuationCallback?, caseIndex: Int) : super(2, completion) {
		this.caseIndex = caseIndex
		this.secondArg = secondArg
	}

	constructor(firstArg: Any?, secondArg: Any?, completion: ContinuationCallback?, caseIndex: Int) : super(2, completion) {
		this.caseIndex = caseIndex
		this.firstArg = firstArg
		this.secondArg = secondArg
	}

	/**
	 * Cases 0, 1, 5, 7, 8, 9, 11 and 12 fill this from the first invoke argument through create.
	 * In all other cases it is the captured value.
	 */
	var firstArg: Any? = null

	override fun create(value: Any?, completion: ContinuationCallback): ContinuationCallback = when (caseIndex) {
		0 -> LoadFontAndImageTask(secondArg, completion, 0).apply { firstArg = value }
		1 -> LoadFontAndImageTask(secondArg, completion, 1).apply { firstArg = value }
		2 -> LoadFontAndImageTask(firstArg, secondArg, completion, 2)
		3 -> LoadFontAndImageTask(firstArg, secondArg, completion, 3)
		4 -> LoadFontAndImageTask(firstArg, secondArg, completion, 4)
		5 -> LoadFontAndImageTask(secondArg, completion, 5).apply { firstArg = value }
		6 -> LoadFontAndImageTask(firstArg, secondArg, completion, 6)
		7 -> LoadFontAndImageTask(secondArg, completion, 7).apply { firstArg = value }
		8 -> LoadFontAndImageTask(secondArg, completion, 8).apply { firstArg = value }
		9 -> LoadFontAndImageTask(secondArg, completion, 9).apply { firstArg = value }
		10 -> LoadFontAndImageTask(firstArg, secondArg, completion, 10)
		11 -> LoadFontAndImageTask(secondArg, completion, 11).apply { firstArg = value }
		12 -> LoadFontAndImageTask(secondArg, completion, 12).apply { firstArg = value }
		13 -> LoadFontAndImageTask(firstArg, secondArg, completion, 13)
		14 -> LoadFontAndImageTask(firstArg, secondArg, completion, 14)
		else -> LoadFontAndImageTask(firstArg, secondArg, completion, 15)
	}

	/**
	 * Cases 2, 3, 4, 6, 7, 10 and 13 drop the body's value and return Unit. Cases 13 to 15 skip
	 * create and ignore p1.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
		0 -> (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE)
		1 -> (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE)
		2 -> { (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE); UnitValue.INSTANCE }
		3 -> { (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE); UnitValue.INSTANCE }
		4 -> { (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE); UnitValue.INSTANCE }
		5 -> (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE)
		6 -> { (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE); UnitValue.INSTANCE }
		7 -> { (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE); UnitValue.INSTANCE }
		8 -> (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE)
		9 -> { (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE); throw NullPointerException() }
		10 -> { (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE); UnitValue.INSTANCE }
		11 -> (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE)
		12 -> (create(p1, p2 as ContinuationCallback) as LoadFontAndImageTask).invokeSuspend(UnitValue.INSTANCE)
		13 -> { LoadFontAndImageTask(firstArg, secondArg, p2 as ContinuationCallback, 13).invokeSuspend(UnitValue.INSTANCE); UnitValue.INSTANCE }
		14 -> LoadFontAndImageTask(firstArg, secondArg, p2 as ContinuationCallback, 14).invokeSuspend(UnitValue.INSTANCE)
		else -> LoadFontAndImageTask(firstArg, secondArg, p2 as ContinuationCallback, 15).invokeSuspend(UnitValue.INSTANCE)
	}

	override fun invokeSuspend(obj: Any?): Any? {
		when (caseIndex) {
			0 -> {
				ResultChecks.throwOnFailure(obj)
				val scope = firstArg as CoroutineScopeRef
				val manager = secondArg as DataLoader
				// Case 0: the old job is taken out of currentJob and passed to the new job's task,
				// so no other caller can pick it up.
				val oldJob = manager.currentJob.getAndSet(null)
				val newJob = CoroutineLauncher.launchDefault(scope, null, null, JobTask(oldJob, manager, null, 16), 3)
				while (true) {
					// If the slot is still empty, the new job is installed and true is returned.
					// If another caller installed a job first, the new job is cancelled and false
					// is returned. If the slot is empty again after a failed swap, the loop tries
					// again.
					if (manager.currentJob.compareAndSet(null, newJob)) {
						return true
					}
					if (manager.currentJob.get() != null) {
						ChannelFilter.cancel(newJob, null)
						return false
					}
				}
			}
			1 -> {
				ResultChecks.throwOnFailure(obj)
				val status = firstArg as VersionedState
				// Case 1: versions 3 against 5 give true, and 6 against 5 give false. A state that
				// is not ReadyState gives false whatever its version.
				return status is ReadyState && status.version <= (secondArg as VersionedState).version
			}
			2 -> {
				ResultChecks.throwOnFailure(obj)
				val text = firstArg as String
				val ref = secondArg as MutableStateRef
				// Case 2: the state is replaced only when the text differs. The new config takes
				// range(length, length), so "abc" gives (3, 3).
				if (!Strings.areEqual(text, (ref.value as EditorConfig).content.text)) {
					val length = text.length
					ref.value = EditorConfig(4, CollectionSizes.range(length, length), text)
				}
				return UnitValue.INSTANCE
			}
			3 -> {
				ResultChecks.throwOnFailure(obj)
				val ref = secondArg as MutableStateRef
				// Case 3: only when the flag is true does it call fetch with "notifications" and
				// then update NotificationHelper's flag with (null, false).
				if (ref.value as Boolean) {
					val fetch = firstArg as Function1<Any?, Any?>
					fetch.invoke("notifications")
					val analytics = NotificationHelper.flag
					analytics.update(null, false)
				}
				return UnitValue.INSTANCE
			}
			4 -> {
				ResultChecks.throwOnFailure(obj)
				val dismissed = (firstArg as SharedPreferences).getBoolean("rc3_interactive_walkthrough_seen", false)
				val ref = secondArg as MutableStateRef
				// Case 4: the flag is true until the preference key is stored as true, so a
				// missing key counts as not seen.
				ref.value = !dismissed
				return UnitValue.INSTANCE
			}
			5 -> {
				ResultChecks.throwOnFailure(obj)
				val currentContext = (firstArg as CoroutineScopeRef).coroutineContext
				val block = secondArg as Function0<Any?>
				try {
					val eventLoop = ThreadInterrupter()
					// Case 5: eventLoop is registered for the completion of the current job, and
					// the returned handle is stored on it. After block runs, clearInterrupt is
					// called in finally on both paths.
					eventLoop.completionHandle = ChannelFilter.invokeOnCompletion(ChannelFilter.jobOf(currentContext), true, eventLoop)
					while (true) {
						// The loop rereads the volatile state. A value of 0 runs block once the
						// swap succeeds, and a failed swap loops again. Values 2 and 3 run block
						// directly, and any other value goes to invalidState.
						val state = UnsafeAccess.UNSAFE.getIntVolatile(eventLoop, ThreadInterrupter.STATE_OFFSET)
						if (state == 0) {
							if (UnsafeAccess.UNSAFE.compareAndSwapInt(eventLoop, ThreadInterrupter.STATE_OFFSET, state, 0)) {
								return try {
									block.invoke()
								} finally {
									eventLoop.clearInterrupt()
								}
							}
						} else {
							if (state == 2 || state == 3) {
								return try {
									block.invoke()
								} finally {
									eventLoop.clearInterrupt()
								}
							}
							ThreadInterrupter.invalidState(state)
							throw NullPointerException()
						}
					}
				} catch (ex: InterruptedException) {
					// An interrupt while blocking is reported as cancellation, with the
					// InterruptedException as its cause.
					throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(ex)
				}
			}
			6 -> {
				ResultChecks.throwOnFailure(obj)
				val wrapper = firstArg as Function1<Any?, Any?>
				// Case 6: the height of the LevelPlayAdSize is converted to a float and passed to
				// wrapper inside a Dimension.
				val height = (secondArg as LevelPlayAdSize).height.toFloat()
				wrapper.invoke(Dimension(height))
				return UnitValue.INSTANCE
			}
			7 -> {
				ResultChecks.throwOnFailure(obj)
				val scope = firstArg as CoroutineScopeRef
				val context = secondArg as LifecycleScope
				val lifecycle = context.lifecycle
				// Case 7: every Lifecycle.State except DESTROYED is at or above INITIALIZED, so
				// only a destroyed lifecycle cancels the scope instead of adding the observer.
				if ((lifecycle as LifecycleRegistry).currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
					lifecycle.addObserver(context)
				} else {
					ChannelFilter.cancel(scope.coroutineContext, null)
				}
				return UnitValue.INSTANCE
			}
			8 -> {
				ResultChecks.throwOnFailure(obj)
				val loader = secondArg as ChannelCatalogLoader
				// Case 8: any Throwable from load becomes a FailureResult, so a failed load
				// returns the empty list instead of throwing.
				val loaded = try {
					loader.load()
				} catch (ex: Throwable) {
					FailureResult(ex)
				}
				return if (loaded is FailureResult) EmptyList.INSTANCE else loaded
			}
			9 -> {
				ResultChecks.throwOnFailure(obj)
				throw NullPointerException()
			}
			10 -> {
				ResultChecks.throwOnFailure(obj)
				val processor = firstArg as EpisodeResolver
				val request = secondArg as VideoLink
				// Case 10: the link, label and extras of the request are passed to resolve, and
				// its result is not used.
				processor.resolve(request.link, request.label, request.extras)
				return UnitValue.INSTANCE
			}
			11 -> {
				ResultChecks.throwOnFailure(obj)
				val scope = firstArg as CoroutineScopeRef
				// Case 11: the scope's context must hold a dispatcher under this key; `!!` throws
				// if there is none.
				val parent = scope.coroutineContext[InterceptorKey.KEY]!! as TaskDispatcher
				val latch = Checks.newDeferred()
				val continuation = LaunchTask(latch, secondArg as Function2<Any?, Any?, Any?>, null, 22)
				// The task that completes latch is launched undispatched on the same dispatcher.
				// runOn then blocks while it runs there.
				CoroutineLauncher.launch(RootScope.INSTANCE, parent, StartMode.UNDISPATCHED, continuation)
				while (!latch.isCompleted()) {
					try {
						// An InterruptedException is swallowed, and the loop calls runOn again
						// while latch is still incomplete. Once latch is complete, its value is
						// returned.
						return Blocking.runOn(parent, AwaitTask(latch, null, 13))
					} catch (ex: InterruptedException) {
						// interrupted while waiting: keep waiting until the result is ready
					}
				}
				return latch.getCompleted()
			}
			12 -> {
				ResultChecks.throwOnFailure(obj)
				val result = firstArg as Result
				val flagIds = result.asMap().keys.map { it.name }
				val targets = secondArg as Set<String>
				// true when any requested key is not stored yet
				if (targets !== EmptySet.INSTANCE) {
					return targets.any { !flagIds.contains(it) }
				}
				return true
			}
			13 -> {
				val fragment = secondArg as GdprFragment
				ResultChecks.throwOnFailure(obj)
				// Case 13: a null bitmap leaves the logo view unchanged. The layout step below
				// still runs.
				val bitmap = firstArg as Bitmap?
				if (bitmap != null) {
					val imageView = fragment.logoView
					if (imageView != null) {
						imageView.setImageBitmap(bitmap)
					}
					val shownLogo = fragment.logoView
					if (shownLogo != null) {
						shownLogo.visibility = View.VISIBLE
					}
				}
				val constraints = ConstraintSet()
				constraints.copyFrom(fragment.container)
				val displayedLogo = fragment.logoView
				// textView is linked to the logo when the logo is visible, and otherwise to the
				// placeholder. The copied constraints are applied, the container's set is cleared,
				// and a new layout is requested.
				if (displayedLogo != null && displayedLogo.visibility == View.VISIBLE) {
					val logo = fragment.logoView
					if (logo != null) {
						val textView = fragment.textView
						if (textView != null) {
							constraints.connect(textView.id, logo.id)
						}
						val container = fragment.container
						constraints.applyTo(container)
						container.setConstraintSet(null)
						container.requestLayout()
					}
				} else {
					val placeholder = fragment.placeholderView
					if (placeholder != null) {
						val textView = fragment.textView
						if (textView != null) {
							constraints.connect(textView.id, placeholder.id)
						}
						val container = fragment.container
						constraints.applyTo(container)
						container.setConstraintSet(null)
						container.requestLayout()
					}
				}
				return UnitValue.INSTANCE
			}
			14 -> {
				val fileName = secondArg as String
				ResultChecks.throwOnFailure(obj)
				var font: Typeface? = null
				try {
					val fontFile = FontStorage.fontFile(firstArg as Context, fileName)
					// Case 14: the cached file is used only if it exists, is not empty, and loads
					// as a Typeface. A failed load counts as null.
					val cachedFont = if (fontFile.exists() && fontFile.length() > 0) runCatching { Typeface.createFromFile(fontFile) }.getOrNull() else null
					if (cachedFont == null) {
						if (fontFile.exists()) {
							// the debug message is built but not passed on
							Strings.withPrefix(fontFile.absolutePath, "Cached font invalid. Deleting: ")
							LogUtils.debug(false, 4)
							fontFile.delete()
						}
						// Before the download, any cached file that failed the check is deleted.
						// After it, the file is checked again in the same way, and a bad download
						// is deleted and leaves font null.
						FontStorage.download(fontFile, fileName)
						val freshFont = if (fontFile.exists() && fontFile.length() > 0) runCatching { Typeface.createFromFile(fontFile) }.getOrNull() else null
						if (freshFont == null) {
							LogUtils.error("FontManager", Strings.withPrefix(fontFile.absolutePath, "Downloaded font invalid. Deleting: "), null, 12)
							fontFile.delete()
						} else {
							Strings.withPrefix(fileName, "Downloaded & cached font OK: ")
							LogUtils.debug(false, 2)
						}
						font = freshFont
					} else {
						Strings.withPrefix(fontFile.absolutePath, "Using cached font: ")
						LogUtils.debug(false, 2)
						font = cachedFont
					}
				} catch (ex: Exception) {
					// Any Exception on this path is logged and null is returned.
					LogUtils.error("FontManager", Strings.withPrefix(ex.message, "Font download failed: "), null, 12)
				}
				return font
			}
			else -> {
				ResultChecks.throwOnFailure(obj)
				val url = URL(firstArg as String)
				val body = secondArg as String
				val connection = url.openConnection() as HttpURLConnection
				connection.requestMethod = "POST"
				connection.setRequestProperty("Content-Type", "application/json")
				// Case 15: doOutput must be set before outputStream is requested so that the body
				// can be written.
				connection.doOutput = true
				val writer = OutputStreamWriter(connection.outputStream, "UTF-8")
				try {
					writer.write(body)
					writer.flush()
				} catch (writeException: Throwable) {
					// On a write failure the writer is closed through closeFinally and the
					// original exception is rethrown.
					CloseHelper.closeFinally(writer, writeException)
					throw writeException
				}
				writer.close()
				// Reading responseCode after the writer is closed sends the request. A code of 200
				// returns the connection and any other code returns null; the connection is
				// disconnected on both paths.
				val responseCode = connection.responseCode
				return if (responseCode == 200) {
					connection.disconnect()
					connection
				} else {
					ErrorLogger.stateError(Strings.withPrefix(responseCode, "HTTP error code: "))
					connection.disconnect()
					null
				}
			}
		}
	}
}
