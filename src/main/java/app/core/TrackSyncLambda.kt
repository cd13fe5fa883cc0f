package app.core

/**
 * Follows a pointer gesture until it ends or is cancelled.
 *
 * @property flag Set when an event of type 2 arrives.
 * @property current The change being tracked; replaced by another pressed change when its
 * pointer goes up.
 * @property result Latest change of the tracked pointer, or `null` when the event has none.
 */
internal class TrackSyncLambda(
    val flag: BooleanFlag,
    val current: ValueHolder,
    val result: ValueHolder,
) {
    suspend fun run(scope: PointerScope) {
        var touchEnded = false
        while (!touchEnded) {
            val initial = scope.awaitEvent(DispatchTarget.Main)
            // The gesture ends only when every change is released, and an event with no changes
            // ends it too.
            touchEnded = true
            for (change in initial.changes) {
                if (!ColorFactory.isReleased(change)) {
                    touchEnded = false
                    break
                }
            }

            // A consumed change or one outside the padded bounds ends the gesture.
            val touchWasCancelled = initial.changes.any { it.isConsumed() ||
                    ColorFactory.isOutside(it, scope.owner.size, scope.padding()) }
            if (touchWasCancelled) touchEnded = true
            if (initial.type == 2) {
                flag.value = true
                touchEnded = true
            }

            // Each pass also waits for the Final dispatch, and consumption there ends the gesture.
            val cancelledAfterConsumption = scope.awaitEvent(DispatchTarget.Final)
                .changes
                .any(PointerChange::isConsumed)
            if (cancelledAfterConsumption) touchEnded = true

            if (GestureChecks.isPointerUp(initial, (current.value as PointerChange).id)) {
                val selectedFile = initial.changes.find { it.pressed }
                // With no other pressed pointer to take over, the loop exits.
                if (selectedFile == null) {
                    touchEnded = true
                    continue
                }
                current.value = selectedFile
                result.value = selectedFile
            } else {
                // null when the tracked pointer is not in this event.
                result.value =
                    initial.changes.find { Strings.idsEqual(it.id, (current.value as PointerChange).id) }
            }
        }
    }
}
