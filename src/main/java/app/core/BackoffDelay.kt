package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min

/** Always retries, waiting 30 s per attempt up to [RetryBackoff.MAX_DELAY_MS]. */
internal fun <T> retryBackoff(): suspend FlowCollector<T>.(Throwable, Long) -> Boolean = { _, attempt ->
    delay(min(attempt * 30000L, RetryBackoff.MAX_DELAY_MS))
    true
}
