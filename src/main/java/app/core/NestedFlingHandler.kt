/*
 * Routes nested post-scroll and pre-fling events to the parent's next node, and returns
 * Velocity2(0) when there is no target.
 */
package app.core

internal class NestedFlingHandler {
    var parent: NestedScrollNode? = null
    var child: NestedScrollNode? = null
    /**
     * The factory reads scope at call time, so a scope assigned later is still seen.
     */
    var scopeFactory: () -> CoroutineScope? = { scope }
    var scope: CoroutineScope? = null

    suspend fun dispatchPostScroll(totalDx: Long, totalDy: Long): Velocity2 {
        // If the parent has no next node, post-scroll goes to the child instead.
        val result = if (parent?.nextNode() == null) {
            if (child == null) {
                Velocity2(0)
            } else {
                child?.dispatchPostScroll(totalDx, totalDy)
            }
        } else {
            if (parent?.nextNode() == null) {
                Velocity2(0)
            } else {
                parent?.nextNode()?.dispatchPostScroll(totalDx, totalDy)
            }
        }
        return result ?: Velocity2(0)
    }

    suspend fun dispatchPreFling(velocity: Long): Velocity2 {
        val result = if (parent == null) {
            Velocity2(0)
        } else {
            // If the parent has no next node, this is null, which becomes zero on the return.
            parent?.nextNode()?.dispatchPreFling(velocity)
        }
        return result ?: Velocity2(0)
    }

    /**
     * Fails through Loader.fail whenever the factory returns null.
     */
    fun requireScope(): CoroutineScope = scopeFactory() ?: run {
        Loader.fail(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.",
        )
    }
}
