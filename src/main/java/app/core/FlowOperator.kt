/*
 * Implements one flow collector whose emit behaviour is picked by the kind number, with operand
 * and downstream cast to a different type for each kind. Kinds 0 to 3 filter, stop or observe
 * values on their way to a downstream collector, and kinds 1 and 2 end the flow by throwing
 * AbortFlowException. Kind 4 matches watched names against changed names, and kind 5 moves a
 * position animator. Kind 6 sends START once, and any other kind hands the value to an event
 * dispatcher. State that must survive between emits lives in the operand holder.
 */
package app.core

class FlowOperator(

    val kind: Int,

    val operand: Any?,

    val downstream: Any?
) : FlowCollector {

    /**
     * Takes downstream first and reorders the arguments into the primary constructor.
     */
    constructor(downstream: FlowCollector, operand: Any?, kind: Int) : this(kind, operand, downstream)

    // Emits START once, the first time the count turns positive.
    suspend fun emitStartOnce(count: Int) {
        if (count > 0) {
            // The holder outlives each call, so START fires at most once per holder; a count of
            // zero or below changes nothing.
            val flag = operand as BooleanHolder
            if (!flag.value) {
                flag.value = true
                (downstream as FlowCollector).emit(ShareCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Skips the first value, forwards every later one.
                val counter = operand as ProgressHolder2
                // The count stops at 1, so for values A, B, C: A raises it from 0 to 1 and is
                // dropped, then B and C go through.
                if (counter.count >= 1) {
                    (downstream as FlowCollector).emit(value)
                } else {
                    counter.count++
                }
            }
            1 -> {
                // Forwards values while the predicate holds, then aborts the flow.
                if ((operand as SuspendPredicate)(value) as Boolean) {
                    (downstream as FlowCollector).emit(value)
                } else {
                    // The failing value is not forwarded, and the exception carries this operator
                    // instance.
                    throw AbortFlowException(this)
                }
            }
            2 -> {
                // Stores the first value matching the predicate and aborts the flow.
                val predicate = operand as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    (downstream as ValueHolder).value = value
                    // Throwing stops later emits, so only the first match is stored; values that
                    // don't match are dropped without effect.
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                val collector = downstream as FlowCollector
                // The action runs before forwarding, so downstream sees the value only after the
                // action finishes; if the action throws, the value is not forwarded.
                val action = operand as suspend (Any?) -> Any?
                action(value)
                collector.emit(value)
            }
            4 -> {
                // Emits the watched names found among the changed names, ignoring case.
                val collector = downstream as FlowCollector
                val changed = value as Set<String>
                val matched = MapBackedSet()
                for (name in operand as Array<String>) {
                    for (table in changed) {
                        // Watched ["Users"] and changed {"users"} give "Users": the watched
                        // spelling is kept, not the changed one.
                        if (name.equals(table, true)) {
                            matched.add(name)
                        }
                    }
                }
                val built = ListBuilderUtils.build(matched)
                // If nothing matches, nothing is emitted.
                if (!built.isEmpty()) {
                    collector.emit(built)
                }
            }
            5 -> {
                val position = value as TimeValue
                val bits = position.bits
                val animator = operand as PositionAnimator
                // 9205357640488583168 (0x7FC000007FC00000) marks an unspecified position;
                // only the low 32 bits are compared.
                if (((animator.current() as TimeValue).bits and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (0x7fffffff7fffffffL and bits) != 9205357640488583168L
                    && Float.fromBits(((animator.current() as TimeValue).bits and 0xffffffffL).toInt())
                    != Float.fromBits((bits and 0xffffffffL).toInt())
                ) {
                    // Animating needs both positions specified and different low-half floats. It
                    // is launched in the downstream scope, so emit returns without waiting; equal
                    // values such as 10f and 10f take the snap branch instead.
                    CoroutineLauncher.launch(
                        downstream as CoroutineScopeRef,
                        null,
                        null,
                        AnimateToTask(animator, bits, null, 1),
                        3
                    )
                } else {
                    // The snap runs through the animator's mutex.
                    MutationRunner.run(animator.mutex, SnapToTask(animator, position, null))
                }
            }
            6 -> {
                // Any Number is accepted and truncated to Int.
                emitStartOnce((value as Number).toInt())
            }
            else -> {
                // Covers every kind outside 0 to 6.
                val item = value as QueuedItem
                (operand as EventDispatcher).dispatch(downstream as EventTarget, item)
            }
        }
    }
}
