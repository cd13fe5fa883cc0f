package app.core

import java.util.concurrent.CancellationException

/**
 * kind 0 loads the result from the owner; any other kind loads it on the owner's context,
 * maps failures to a result and stores it inside a database transaction.
 */
class TransactionTask(
    private val owner: TransactionOwner,
    private val kind: Int,
) {

    suspend operator fun invoke(): Any? {
        return if (kind == 0) owner.load() else runTransaction()
    }

    private suspend fun runTransaction(): Any {
        val res: TxResult = try {
            // The load runs as a kind-0 task on the owner's context, so only this path leads to
            // the database write.
            CoroutineLauncher.runWith(owner.context) { TransactionTask(owner, 0)() } as TxResult
        } catch (e: TxException) {
            TxFailed(e.reason)
        } catch (e: CancellationException) {
            // Cancellation becomes an aborted result, so it is recorded like any other failure.
            TxAborted()
        } catch (e: Throwable) {
            TxLogging.level
            Diagnostics.current()
            TxAborted()
        }

        // Every outcome, failures included, is stored through one transaction.
        return owner.db.runInTransaction(TxRecorder(1, res, owner))
    }
}
