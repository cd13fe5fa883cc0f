/*
 * Holds three small suspendable bodies in one class, chosen by caseIndex. Case 0 waits on a
 * CleanupTarget's cleanUp. Case 1 runs a SuspendAction and returns its value. Any other index
 * prepares a PlaybackGate, may scroll its controller to a pending text selection, then marks the
 * gate ready. create copies the captured value and index into a new instance with a new
 * completion, and invoke starts that instance at state 0. invokeSuspend is entered again on each
 * resume, and state records where to continue.
 */
package app.core

class CleanupTask : CoroutineBase, Function1<ContinuationCallback, Any?> {
	/**
	 * Index 0 and 1 each have their own body; every other value runs the gate body.
	 */
	@JvmField val caseIndex: Int
	@JvmField val captured: Any?
	@JvmField var state: Int = 0

	constructor(captured: Any?, completion: ContinuationCallback?, caseIndex: Int) : super(1, completion) {
		this.caseIndex = caseIndex
		this.captured = captured
	}

	/**
	 * Each run gets a new instance so that state starts at 0, while captured is shared between
	 * runs.
	 */
	override fun create(completion: ContinuationCallback): ContinuationCallback = when (caseIndex) {
		0 -> CleanupTask(captured, completion, 0)
		1 -> CleanupTask(captured, completion, 1)
		else -> CleanupTask(captured, completion, 2)
	}

	override fun invoke(p1: ContinuationCallback): Any? = when (caseIndex) {
		// All three branches do the same thing: build a new instance and run it with Unit as the
		// first resume value.
		0 -> (create(p1) as CleanupTask).invokeSuspend(UnitValue.INSTANCE)
		1 -> (create(p1) as CleanupTask).invokeSuspend(UnitValue.INSTANCE)
		else -> (create(p1) as CleanupTask).invokeSuspend(UnitValue.INSTANCE)
	}

	override fun invokeSuspend(obj: Any?): Any? {
		val suspended = SuspendMarker.COROUTINE_SUSPENDED
		when (caseIndex) {
			0 -> {
				var result: Any? = UnitValue.INSTANCE
				when (state) {
					0 -> {
						ResultChecks.throwOnFailure(obj)
						val target = captured as CleanupTarget
						// state is set before calling cleanUp, so a suspended call resumes into
						// branch 1, which returns Unit.
						state = 1
						if (target.cleanUp(this) == suspended) {
							result = suspended
						}
					}
					1 -> ResultChecks.throwOnFailure(obj)
					else -> {
						// Any state other than 0 or 1 ends here and returns null.
						ErrorLogger.resumeError("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				}
				return result
			}
			1 -> {
				when (state) {
					0 -> {
						ResultChecks.throwOnFailure(obj)
						val action = captured as SuspendAction
						state = 1
						// The action's value is returned directly; if it is the suspension marker,
						// the later resume enters branch 1 and returns the resumed obj as the
						// result.
						return action.invoke(this)
					}
					1 -> {
						ResultChecks.throwOnFailure(obj)
						return obj
					}
					else -> {
						ErrorLogger.resumeError("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
			}
			else -> {
				val gate = captured as PlaybackGate
				when (state) {
					0 -> {
						ResultChecks.throwOnFailure(obj)
						state = 1
						// If prepare completes without suspending, control falls through to the
						// selection step, just as a resume in state 1 does.
						if (gate.prepare(this) == suspended) {
							return suspended
						}
					}
					1 -> ResultChecks.throwOnFailure(obj)
					2 -> {
						ResultChecks.throwOnFailure(obj)
						gate.ready = true
						return UnitValue.INSTANCE
					}
					else -> {
						ErrorLogger.resumeError("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				// The first item of the pair is the text, and the second holds the packed
				// position.
				val selection = gate.pendingSelection()
				if (selection != null) {
					val text = selection.first as String
					val position = (selection.second as PackedPosition).packed
					val scroller = gate.scroller
					if (scroller != null) {
						// Setting state 2 before the scroll means a resume only marks the gate
						// ready and returns.
						state = 2
						val controller = scroller as ScrollController
						// nothing to move to for empty text or an unset position
						val outcome = if (text.length == 0 || PackedPosition.isUnspecified(position)) {
							UnitValue.INSTANCE
						} else {
							val task = PositionTask(position, text, null, controller)
							CoroutineLauncher.withContext(controller.context, ControllerTask(controller, task, null), this)
						}
						if (outcome == suspended) {
							return suspended
						}
					}
				}
				// Reached when there is no selection, no scroller, a skipped move, or a scroll
				// that finished without suspending.
				gate.ready = true
				return UnitValue.INSTANCE
			}
		}
	}
}
