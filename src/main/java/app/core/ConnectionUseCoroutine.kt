/*
 * Runs one of two suspend actions, picked by the constructor used. With the database constructor,
 * invoke runs the block through database.useConnection with the read-only flag, wrapped in a
 * ConnectionBlock, and returns useConnection's result. With the focus constructor, invoke waits 90
 * ms and asks the focus target to take focus and show the keyboard only when both flags are true,
 * then returns Unit.
 */
package app.core

import kotlinx.coroutines.delay

class ConnectionUseCoroutine {

    suspend
    operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                database.useConnection(
                    isReadOnly = readOnly,
                    block = ConnectionBlock(block, null, database, enableTransaction, readOnly)
                )
            }

            else -> {
                if (cancellationSignal && enableTransaction) {

                    delay(90)
                    // runCatching swallows any exception from the focus request, so invoke still
                    // returns Unit.
                    runCatching {
                        focusRequester.requestFocusAndShowKeyboard()
                    }

                }
                Unit
            }
        }


    }

    /**
     * The lateinit fields are set only by their own constructor; reading one from the other branch
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var database: DatabaseOpenFactory
    private var readOnly: Boolean = false
    private var variant: Int = 0
    private var enableTransaction: Boolean = false
    private var cancellationSignal: Boolean = false
    private lateinit var focusRequester: FocusTarget
    private lateinit var block: (DatabaseOpenFactory) -> Unit

    constructor(
        block: (DatabaseOpenFactory) -> Unit,
        database: DatabaseOpenFactory,
        readOnly: Boolean,
        enableTransaction: Boolean,
    ) {
        variant = 0
        this.database = database
        this.readOnly = readOnly
        this.enableTransaction = enableTransaction
        this.block = block
    }

    constructor(cancellationSignal: Boolean, enableTransaction: Boolean, focusRequester: FocusTarget) {
        variant = 1
        this.cancellationSignal = cancellationSignal
        this.enableTransaction = enableTransaction
        this.focusRequester = focusRequester
    }


}
