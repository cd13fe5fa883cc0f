/*
 * Applies a suspend transform to a held value under a lock, writing and storing the result only
 * when it differs, and fails once the initializer flag is set.
 */
package app.core

class DataStoreUpdater(
    private val mutex: UpdateLock,
    private val initializer: BooleanFlag,
    private val dataHolder: ValueHolder<Any?>,
    private val updateChannel: DataWriter,
) {

    suspend fun updateData(op: suspend (Any?) -> Any?): Any? {
        mutex.lock()
        try {
            if (initializer.value) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val objInvoke = op(dataHolder.value)
            // Only write when the transform produced different data
            if (objInvoke != dataHolder.value) {
                // The write comes before the assignment, so if writeData throws, the held value
                // stays unchanged and the lock is still released.
                updateChannel.writeData(objInvoke, false)
                dataHolder.value = objInvoke
            }
            return dataHolder.value
        } finally {
            mutex.unlock(null)
        }
    }
}
