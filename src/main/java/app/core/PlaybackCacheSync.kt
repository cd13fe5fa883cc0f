/*
 * A three-argument suspend lambda that runs an endless work loop against a RecomposerState. invoke
 * builds a fresh instance holding the FrameClock and starts it. invokeSuspend is a resumable state
 * machine with three steps: step 0 waits until the state reports work, step 1 runs a
 * FrameApplyTask inside the clock's withFrame when frame work exists, and step 2 takes discarded
 * references out under the lock and resets the frame signal before returning to step 0. The fields
 * hold the loop's locals across each suspension. The companion helpers release sessions and hand
 * out queued references under the same lock.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function3

class PlaybackCacheSync(
    @JvmField val sm: RecomposerState,
    completion: Continuation2?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * These fields hold invokeSuspend's locals while it is suspended, so that a resume can rebuild
     * them.
     */
    @JvmField var releaseQueue: MutableList<Any?>? = null
    @JvmField var pendingItems: MutableList<Any?>? = null
    @JvmField var items: MutableList<Any?>? = null
    @JvmField var mapA: ItemSet? = null
    @JvmField var mapB: ItemSet? = null
    @JvmField var mapC: ItemSet? = null
    @JvmField var keySet: Set<Any?>? = null
    @JvmField var cacheStore: ItemSet? = null
    /**
     * 0 means a fresh start, 1 means resuming after the wait for work, and 2 means resuming after
     * withFrame.
     */
    @JvmField var syncState: Int = 0
    /**
     * The FrameClock taken from invoke's second argument; step 1 calls withFrame on it.
     */
    @JvmField var scope: FrameClock? = null

    /**
     * invokeSuspend only leaves by suspending or by throwing, so reporting suspension here matches
     * every normal exit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val clock = p2 as FrameClock
        val completion = p3 as Continuation2
        val task = PlaybackCacheSync(sm, completion)
        task.scope = clock
        task.invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.syncState
        // The frame* locals are the copies that step 1 works with, and they are copied back once a
        // frame finishes.
        var mapA: ItemSet? = null
        var cacheStore: ItemSet? = null
        var releaseQueue: MutableList<Any?>? = null
        val pendingItems: MutableList<Any?>?
        var items: MutableList<Any?>? = null
        var frameMapA: ItemSet? = null
        var frameCacheStore: ItemSet? = null
        var frameItems: MutableList<Any?>? = null
        var frameReleaseQueue: MutableList<Any?>? = null
        val keySet: Set<Any?>?
        val mapB: ItemSet?
        val mapC: ItemSet?
        val frameClock: FrameClock?
        var step: Int
        // On a resume, the labels choose which saved fields to reload and which step to continue
        // from. Any other label is a resume with no invoke before it.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    MaskInputFilter.throwStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                cacheStore = this.cacheStore
                keySet = this.keySet
                mapC = this.mapC
                mapB = this.mapB
                mapA = this.mapA
                items = this.items
                pendingItems = this.pendingItems
                releaseQueue = this.releaseQueue
                frameClock = this.scope
                // Rethrows a failure delivered by the resume before the loop continues.
                CoroutineHelpers.throwOnFailure(result)
                step = 2
            } else {
                frameCacheStore = this.cacheStore
                keySet = this.keySet
                mapC = this.mapC
                mapB = this.mapB
                frameMapA = this.mapA
                frameItems = this.items
                pendingItems = this.pendingItems
                frameReleaseQueue = this.releaseQueue
                frameClock = this.scope
                // Rethrows a failure delivered by the resume before the loop continues.
                CoroutineHelpers.throwOnFailure(result)
                step = 1
            }
        } else {
            CoroutineHelpers.throwOnFailure(result)
            frameClock = this.scope
            // On a fresh start, every collection is new and empty. keySet wraps mapC through
            // ItemSetView.
            val list = ArrayList<Any?>()
            val list1 = ArrayList<Any?>()
            val list2 = ArrayList<Any?>()
            mapA = ItemSet()
            mapB = ItemSet()
            mapC = ItemSet()
            val view = ItemSetView(mapC)
            cacheStore = ItemSet()
            releaseQueue = list
            keySet = view
            pendingItems = list1
            items = list2
            step = 0
        }
        while (true) {
            when (step) {
                0 -> {
                    val recomposer = this.sm
                    // Waits for any holder of the lock to finish before checking for work.
                    synchronized(recomposer.lock) {}
                    val recomposer1 = this.sm
                    // Locals are saved and the label is set to 1 before a possible suspension,
                    // because the resume comes back through invokeSuspend.
                    this.scope = frameClock
                    this.releaseQueue = releaseQueue
                    this.pendingItems = pendingItems
                    this.items = items
                    this.mapA = mapA
                    this.mapB = mapB
                    this.mapC = mapC
                    this.keySet = keySet
                    this.cacheStore = cacheStore
                    this.syncState = 1
                    var outcome: Any?
                    if (!recomposer1.isWorkAvailable()) {
                        // A work check made without the lock can race a producer, so it is
                        // repeated under the lock. If work arrived in the meantime, the handle is
                        // resumed at once. Otherwise it is parked in workContinuation for whoever
                        // adds work.
                        val handle = CancellableSuspension(1, CoroutineHelpers.intercepted(this))
                        handle.setupCancellation()
                        val ready = synchronized(recomposer1.lock) {
                            if (recomposer1.isWorkAvailable()) {
                                handle
                            } else {
                                recomposer1.workContinuation = handle
                                null
                            }
                        }
                        ready?.resumeWith(Unit)
                        // getResult gives COROUTINE_SUSPENDED while nobody has resumed the handle.
                        // Any other result is treated as Unit.
                        outcome = handle.getResult()
                        if (outcome !== COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                    } else {
                        outcome = Unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                    frameMapA = mapA
                    frameCacheStore = cacheStore
                    frameItems = items
                    frameReleaseQueue = releaseQueue
                    step = 1
                }
                1 -> {
                    val recomposer = this.sm
                    // With no frame work, the loop goes back to step 0 and waits again.
                    if (recomposer.hasFrameWork()) {
                        val recomposer1 = this.sm
                        val frameTask = FrameApplyTask(
                            recomposer1, mapC, frameCacheStore, frameReleaseQueue, pendingItems,
                            frameMapA, frameItems, mapB, keySet
                        )
                        this.scope = frameClock
                        this.releaseQueue = frameReleaseQueue
                        this.pendingItems = pendingItems
                        this.items = frameItems
                        this.mapA = frameMapA
                        this.mapB = mapB
                        this.mapC = mapC
                        this.keySet = keySet
                        this.cacheStore = frameCacheStore
                        this.syncState = 2
                        // Label 2 is saved first, so that a suspended frame resumes into the
                        // discard step.
                        if (frameClock!!.withFrame(frameTask, this) === suspended) {
                            return suspended
                        }
                        cacheStore = frameCacheStore
                        mapA = frameMapA
                        releaseQueue = frameReleaseQueue
                        items = frameItems
                        step = 2
                    } else {
                        cacheStore = frameCacheStore
                        mapA = frameMapA
                        releaseQueue = frameReleaseQueue
                        items = frameItems
                        step = 0
                    }
                }
                else -> {
                    val recomposer = this.sm
                    // Under the lock, each discarded reference is paired with the state removed
                    // from stateByReference. The reference index, pendingStates and the rest of
                    // stateByReference are cleared as well, so these tables start empty after
                    // every frame.
                    val discarded: ItemList = synchronized(recomposer.lock) {
                        if (recomposer.discardedReferences.isNotEmpty()) {
                            val snapshot = ItemListUtils.toItemList(recomposer.discardedReferences)
                            recomposer.discardedReferences.clear()
                            val index = recomposer.referenceIndex
                            (index.keys as MutableItemMap).clear()
                            (index.values as MutableItemMap).clear()
                            recomposer.pendingStates.clear()
                            val pairs = ItemList(snapshot.size)
                            val content = snapshot.content
                            val size = snapshot.size
                            for (i in 0 until size) {
                                val reference = content[i] as ContentReference
                                val state = recomposer.stateByReference.remove(reference)
                                pairs.add(Pair(reference, state))
                            }
                            recomposer.stateByReference.clear()
                            pairs
                        } else {
                            // If nothing was discarded, the shared empty list is used and no table
                            // is touched.
                            ItemLists.EMPTY
                        }
                    }
                    val content = discarded.content
                    val size = discarded.size
                    for (i in 0 until size) {
                        val pair = content[i] as Pair<*, *>
                        val reference = pair.first as ContentReference
                        val state = pair.second as ContentState?
                    }
                    // The frame signal's counter goes back to 0, and its waiting awaiters are
                    // drained with an IndexedAction.
                    val signal = this.sm.frameSignal
                    (signal.counter as AtomicCounter).set(0)
                    (signal.awaiters as AwaiterList).drain(IndexedAction(24))
                    // The loop goes back to waiting for work, so this coroutine ends only by
                    // suspending or throwing.
                    step = 0
                }
            }
        }
    }

    companion object {
        /**
         * Empties every cache in one locked step. Sessions in items, mapA and keySet are released
         * and unregistered, while those in mapB are only finished. mapC is cleared without
         * touching its values.
         */
        @JvmStatic
        fun releaseAllEntries(
            sm: RecomposerState,
            releaseQueue: MutableList<Any?>,
            pendingItems: MutableList<Any?>,
            items: MutableList<Any?>,
            mapA: ItemSet,
            mapB: ItemSet,
            mapC: ItemSet,
            keySet: ItemSet,
        ) {
            synchronized(sm.lock) {
                releaseQueue.clear()
                pendingItems.clear()

                for (i in items.indices) {
                    val entry = items[i] as TextInputSession
                    entry.release()
                    sm.unregister(entry)
                }
                items.clear()

                mapA.forEachValue { obj ->
                    (obj as TextInputSession).also {
                        it.release()
                        sm.unregister(it)
                    }
                }
                mapA.clear()
                mapB.forEachValue { obj ->
                    (obj as TextInputSession).finish()
                }
                mapB.clear()
                mapC.clear()
                keySet.forEachValue { obj ->
                    (obj as TextInputSession).also {
                        it.release()
                        sm.unregister(it)
                    }
                }
                keySet.clear()
            }
        }

        @JvmStatic
        fun drainPending(batch: MutableList<Any?>, sm: RecomposerState) {
            batch.clear()
            synchronized(sm.lock) {
                for (i in sm.queuedReferences.indices) {
                    val item = sm.queuedReferences[i]
                    batch.add(item)
                }
                sm.queuedReferences.clear()
            }
        }
    }
}

// Visits every occupied slot of the set; each metadata byte below 0x80 marks a filled slot.
private inline fun ItemSet.forEachValue(action: (Any?) -> Unit) {
    val elements = this.elements
    val metadata = this.metadata
    // Each metadata word covers a group of eight slots. With fewer than two words, no slot is
    // visited.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var index = 0
        while (true) {
            var slot = metadata[index]
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Every group before the last has 8 slots, and the last has 7. For example, index
                // 1 with lastIndex 3 gives (-2).inv() = 1, 1 ushr 31 = 0, so the count is 8. At
                // index 3 it gives 0.inv() = -1, which ushr 31 is 1, so the count is 7.
                val count = 8 - ((index - lastIndex).inv() ushr 31)
                for (offset in 0 until count) {
                    if ((slot and 0xffL) < 128L) {
                        // The element index is the group times eight plus the offset, so group 2
                        // with offset 3 reads element 19.
                        action(elements[(index shl 3) + offset])
                    }
                    // Shifts the next slot's byte into the low eight bits.
                    slot = slot shr 8
                }
                // Only the last group is short, so a count other than 8 ends the scan.
                if (count != 8) {
                    break
                }
            }
            if (index == lastIndex) {
                break
            }
            index++
        }
    }
}
