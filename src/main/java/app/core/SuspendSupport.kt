package app.core

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.room.RoomDatabase
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspend helpers and types of the merged suspend bodies (SuspendTask1, SuspendTask2) that need
// Kotlin: suspend members, top-level functions and extensions on library classes.

/** Marks a shared flow that has no initial value. */
@JvmField
val NO_VALUE: Any = Any()

/** The source of input events a handler waits on. */
interface InputScope {
    /** Waits for the next input event. */
    suspend fun awaitEvent(): Any?
}

/** A coroutine-context element whose presence rules out infinite animations. */
interface AnimationPolicy : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<AnimationPolicy>
}

/** The animation duration scale of a coroutine context (Compose's MotionDurationScale); 0 turns animations off. */
interface DurationScale : CoroutineContext.Element {
    val scaleFactor: Float

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<DurationScale>
}

/** Checks a device token with the integrity service. */
interface IntegrityClient {
    suspend fun check(token: String): IntegrityVerdict
}

/** Pointer input as the tap-and-press detector reads it; positions are packed offsets. */
interface PointerHandler {
    /** Waits for a press to start; returns its position. */
    suspend fun awaitPress(): Long

    /** Waits for the press to end; returns where it was released, or null when it was cancelled. */
    suspend fun awaitRelease(): Long?
}

/** What an onPress block sees of its press: it can wait for the press to end. */
class PressScope(val handler: PointerHandler) {
    private var ended = CompletableDeferred<Boolean>()

    fun reset() {
        ended = CompletableDeferred()
    }

    fun release() {
        ended.complete(true)
    }

    fun cancel() {
        ended.complete(false)
    }

    /** Waits until the press ends; true when it was released, false when it was cancelled. */
    suspend fun tryAwaitRelease(): Boolean = ended.await()
}

/**
 * One tap-and-press gesture: onPress (a suspend block taking the press scope and the position)
 * is launched in scope when the press starts; a release calls onTap with its position.
 */
class GestureLoop(
    private val scope: CoroutineScope,
    private val pressScope: PressScope,
    private val onPress: Function3<Any?, Any?, Any?, Any?>,
    private val onTap: (Any?) -> Any?,
) {
    suspend fun run(handler: PointerHandler) {
        pressScope.reset()
        val down = handler.awaitPress()
        @Suppress("UNCHECKED_CAST")
        val press = onPress as suspend (Any?, Any?) -> Any?
        scope.launch { press(pressScope, PackedOffset(down)) }
        val up = handler.awaitRelease()
        if (up == null) {
            pressScope.cancel()
        } else {
            pressScope.release()
            onTap(PackedOffset(up))
        }
    }
}

/** Runs loop for one gesture after another while the coroutine is active. */
suspend fun awaitGestures(handler: PointerHandler, loop: GestureLoop) {
    while (currentCoroutineContext().isActive) {
        loop.run(handler)
    }
}

/** Runs a window's recompositions, one per frame of the clock. */
class RecomposeLoop(private val host: RecomposerHost) {
    suspend fun run(clock: MonotonicFrameClock) {
        while (currentCoroutineContext().isActive) {
            clock.withFrameNanos { host.recompose(it) }
        }
    }
}

/**
 * Suspend bodies chosen by kind: 0 handles one input event of the InputScope owner (an event the
 * InputHandler accepts under the InputConfig goes to the firstArg callback); 4 runs the
 * RecomposeLoop (secondArg) on the frame clock (thirdArg).
 */
class SuspendTask1(
    private val kind: Int,
    private val owner: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(receiver: Any?): Any? = when (kind) {
        0 -> {
            val event = (owner as InputScope).awaitEvent()
            if ((secondArg as InputHandler).handle(event, thirdArg as InputConfig)) {
                (firstArg as (Any?) -> Any?).invoke(event)
            }
            Unit
        }
        4 -> (secondArg as RecomposeLoop).run(thirdArg as MonotonicFrameClock)
        else -> throw IllegalArgumentException("Unknown task kind $kind")
    }
}

/** Helpers of the suspend bodies. */
object ScopeTools {
    /** Runs task again and again until the coroutine is cancelled. */
    suspend fun runForever(task: SuspendTask1): Nothing {
        while (true) {
            currentCoroutineContext().ensureActive()
            task.run(null)
        }
    }

    /** The current value of value when it is a state, else value itself. */
    fun snapshot(value: Any?): Any? = if (value is State<*>) value.value else value
}

/** The frame clock of context; fails when it has none. */
fun frameClock(context: CoroutineContext): MonotonicFrameClock =
    context[MonotonicFrameClock]
        ?: error("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")

/** A flow of block's value, emitted again when the state it reads changes (Compose's snapshotFlow). */
fun <T> snapshotFlowOf(block: () -> T): Flow<T> = snapshotFlow(block)

/** The animation duration scale of scope's context; 1 when it sets none. */
fun durationScaleOf(scope: CoroutineScope): Float = scope.coroutineContext[DurationScale]?.scaleFactor ?: 1f

/** A coroutine context that runs on database's transaction executor. */
fun transactionContext(database: RoomDatabase): CoroutineContext = database.transactionExecutor.asCoroutineDispatcher()

/** Waits for future without blocking; cancelling the wait cancels the future. Rethrows its failure. */
suspend fun awaitResult(future: ListenableFuture<*>): Any? {
    if (future.isDone) {
        try {
            return future.get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    }
    return suspendCancellableCoroutine { continuation ->
        future.addListener({
            if (future.isCancelled) {
                continuation.cancel()
            } else {
                try {
                    continuation.resume(future.get())
                } catch (e: ExecutionException) {
                    continuation.resumeWithException(e.cause ?: e)
                }
            }
        }, Executor { it.run() })
        continuation.invokeOnCancellation { future.cancel(false) }
    }
}

/** Waits for a future of worker (as awaitResult). */
suspend fun awaitFuture(future: ListenableFuture<*>, worker: ListenableWorker): Any? = awaitResult(future)

/** Runs block on executor; the future completes with its outcome. name labels the task. */
fun executeAsync(executor: Executor, name: String, block: () -> Unit): ListenableFuture<Unit> {
    val future = SettableFuture.create<Unit>()
    executor.execute {
        try {
            block()
            future.set(Unit)
        } catch (e: Throwable) {
            future.setException(e)
        }
    }
    return future
}

/** Waits until spec's constraints stop being met; returns the reason. */
suspend fun WorkConstraintsTracker.awaitConstraintsNotMet(spec: WorkSpec): Int =
    track(spec).filterIsInstance<ConstraintsState.ConstraintsNotMet>().first().reason

/**
 * Runs delegate while tracking spec's constraints: when they stop being met, the reason is
 * kept and delegate's work is cancelled (SuspendTask2 kind 3). Returns delegate's result.
 */
suspend fun ConstraintTrackingWorker.runWorker(delegate: ListenableWorker, tracker: WorkConstraintsTracker, spec: WorkSpec): Any? =
    coroutineScope {
        val stopReason = AtomicInteger(-256)
        val future = delegate.startWork()
        val tracking = launch { SuspendTask2(3, tracker, spec, stopReason, future).run(null) }
        try {
            awaitFuture(future, delegate)
        } finally {
            tracking.cancel()
        }
    }
