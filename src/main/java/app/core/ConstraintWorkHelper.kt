package app.core

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

object ConstraintWorkHelper {
    const val DEFAULT_RESULT_CODE = 0

    init {
        // Runs once, on first access to the object.
        ServiceHub.makeWorkTag("ConstraintTrkngWrkr")
    }

    // Waits for the first outcome reported for the given work and returns its code
    suspend fun awaitResultCode(
        operation: ConstraintMonitor,
        sdkAsIdentifier: TrackedWork
    ): Int {
        // Every emission reports a constraint change; first() suspends until a ConstraintOutcome
        // arrives, then stops collecting.
        val outcome = operation.observe(sdkAsIdentifier)
            .onEach { ServiceHub.reportConstraintChange(sdkAsIdentifier) }
            .filterIsInstance<ConstraintOutcome>()
            .first()
        return outcome.code
    }
}
