package app.core

/**
 * Packs [offsetX] (high 32 bits) and [offsetY] (low 32 bits) into one long and passes it,
 * together with the provider's target, to [TimingUtils.measureDuration].
 *
 * @property provider holder of the target
 * @property offsetX value stored in the high 32 bits
 * @property offsetY value stored in the low 32 bits
 */
class SetOffsetCoroutine(private val provider: Provider2, private val offsetX: Float, private val offsetY: Float) {
    /** The call form of the decompiled Java callers, which still pass the old frame's null continuation. */
    constructor(provider: Provider2, offsetX: Float, offsetY: Float, completion: kotlin.coroutines.Continuation<*>?) :
        this(provider, offsetX, offsetY)

    suspend operator fun invoke() {
        // offsetY is masked because toLong sign-extends: raw bits 0xBF800000 (-1f) would otherwise
        // fill the high half with ones.
        TimingUtils.measureDuration(provider.target, (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL))
    }
}
