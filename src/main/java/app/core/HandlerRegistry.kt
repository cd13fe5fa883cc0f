/*
 * Hands one event to each stored handler in turn through CloseHelper.deliver.
 */
package app.core

class HandlerRegistry {

    private val handlers = HandlerList<Handler<Event>>(arrayOfNulls(16))

    suspend fun dispatch(event: Event) {
        handlers.forEach {
            CloseHelper.deliver(it) {
                event
            }
        }
    }
}
