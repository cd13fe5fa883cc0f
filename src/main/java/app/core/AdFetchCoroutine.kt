/*
 * Runs one of three fetch routines on the given scope and source, chosen by variant. A value of 0
 * runs a SuspendTask through runInScope, and 1 passes a SourceTask to scope.runEach. Any other
 * value builds providers, an action, a holder and a factory from the same source, then runs them
 * together as one UpdateTask.
 */
package app.core

class AdFetchCoroutine(
    private val scope: FetchScope,
    private val source: FetchSource,
    private val variant: Int,
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> runInScope(SuspendTask(scope, source, null, 2))
            1 -> scope.runEach(SourceTask(source, null, 1))
            else -> {
                val primaryProvider = ProviderA(source,0)
                val secondaryProvider = ProviderB(source, 0)
                // ProviderB is built twice with flags 0 and 1; the second goes straight into
                // UpdateTask, while the first is wrapped in the ValueHolder.
                val alternateProvider = ProviderB(source, 1)
                val sourceAction = SourceAction(
                    source, 7
                )
                val wrappedPrimary = ComposeLambda2(
                    primaryProvider,
                    2
                )
                val holder = ValueHolder(
                    secondaryProvider,
                    12
                )
                val factory = ProviderFactory2(16)
                scope.runEach(UpdateTask(factory,wrappedPrimary, sourceAction, alternateProvider, holder, null))
            }
        }
    }
}
