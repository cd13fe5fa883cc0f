/*
 * Runs the source's loader when branch is 0, and refreshes the source for any other branch value.
 */
package app.core

class BranchContinuation(

    val source: ChannelSource,

    val branch: Int
) {
    suspend operator fun invoke(scope: CoroutineScopeRef) {
        when (branch) {
            0 -> {
                source.loader.run()
            }
            else -> {
                source.refresh()
            }
        }
    }
}
