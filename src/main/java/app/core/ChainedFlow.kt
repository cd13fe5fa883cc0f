/*
 * Wraps an upstream flow and picks one of three collectors by mode: mode 0 uses a FlowOperator
 * over a fresh ValueHolder, mode 1 uses a CollectionHelper that may end collection early by
 * throwing an AbortFlowException, and any other mode uses a WrapperCollector. A suspension marker
 * from upstream is passed straight back, otherwise Unit is returned.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ChainedFlow(
    @JvmField val upstream: Flow,
    @JvmField val mode: Int
) : Flow {
    override fun collect(collector: FlowCollector, sm: Continuation2): Any? {
        val done: Any = Unit
        val upstream = this.upstream
        when (this.mode) {
            0 -> {
                val holder = ValueHolder()
                val outcome = upstream.collect(FlowOperator(0, holder, collector), sm)
                return if (outcome === COROUTINE_SUSPENDED) outcome else done
            }
            1 -> {
                // A new object for each collection, so an abort can be matched to this call by
                // identity alone.
                val owner = Any()
                val holder = ValueHolder()
                try {
                    val outcome = upstream.collect(CollectionHelper(holder, collector, owner, 2), sm)
                    return if (outcome === COROUTINE_SUSPENDED) outcome else done
                } catch (ex: AbortFlowException) {
                    // Only an abort raised by this collection ends it quietly.
                    if (ex.owner !== owner)
                        throw ex
                }
                return done
            }
            else -> {
                val outcome = upstream.collect(WrapperCollector(collector, 2), sm)
                return if (outcome === COROUTINE_SUSPENDED) outcome else done
            }
        }
    }
}
