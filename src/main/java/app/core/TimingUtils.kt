/*
 * Shared scroll helpers. measureDuration runs one scroll block for the given amount and returns
 * the consumed delta packed as an offset. createEmitter wraps a target, an axis and two flags into
 * a scroll modifier element.
 */
package app.core

import app.core.Modifier as UiModifier
import app.core.ScrollDensity as RetryPolicy

object TimingUtils {
    suspend fun measureDuration(logic: ScrollLogic, amount: Long): PackedOffset {
        val consumed = FloatHolder()
        logic.scroll(ScrollPriority.Default, ScrollBlock(logic, amount, consumed, null, 5))
        return PackedOffset(logic.packDelta(consumed.value))
    }

    val defaultPool = PoolSpec(23)
    val clock = ClockSource(1)
    val retryPolicy = RetryPolicy(1)
    val sharedLock = SharedLock()
    fun createEmitter(target: ScrollTarget, axis: AxisSpec, primaryFlag: Boolean, secondaryFlag: Boolean): UiModifier =
        ScrollElement(target, axis, primaryFlag, secondaryFlag)
}
