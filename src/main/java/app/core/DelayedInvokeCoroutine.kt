package app.core

/**
 * Calls [block] on [receiver] with the time value taken from [settings].
 */
class DelayedInvokeCoroutine(
    private val block: suspend (DensityDelegate, TimeValue) -> Unit,
    private val receiver: DensityDelegate,
    private val settings: PointerEvent
) {
    /**
     * settings.timestamp is read each time this runs, not when the object is built.
     */
    suspend operator fun invoke(): Unit = block(receiver, TimeValue(settings.timestamp))
}
