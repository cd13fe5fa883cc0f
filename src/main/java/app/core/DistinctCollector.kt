package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * mode 0 passes a value on only when it differs from the last one kept; any other mode forwards
 * every value and records downstream failures.
 */
internal class DistinctCollector<T> private constructor(
    val mode: Int,
    val holder: ValueHolder,
    val collector: FlowCollector<T>,
) : FlowCollector<T> {

    /** Passes every value on and keeps any exception thrown downstream in [holder]. */
    constructor(collector: FlowCollector<T>, holder: ValueHolder) : this(1, holder, collector)

    /** Passes a value on only when it differs from the previous one kept in [holder]. */
    constructor(upstream: DistinctFlow, holder: ValueHolder, collector: FlowCollector<T>) : this(0, holder, collector)

    override suspend fun emit(value: T) {
        when (mode) {
            0 -> {
                val prev = holder.value
                // NULL_MARKER in holder means nothing has passed yet, so the first value always
                // goes through.
                if (prev === Utils.NULL_MARKER || !Strings.areEqual(prev, value)) {
                    // holder is updated before emitting, so a repeat during or after a failed emit
                    // is still dropped.
                    holder.value = value
                    collector.emit(value)
                }
            }
            else -> try {
                collector.emit(value)
            } catch (e: Throwable) {
                holder.value = e
                // The failure is kept for callers and still propagates.
                throw e
            }
        }
    }
}
