package app.core

import kotlinx.coroutines.delay

/** The pollers' pause (kotlinx.coroutines delay): suspends for ms milliseconds. */
object Delays {
    suspend fun waitFor(ms: Long) = delay(ms)
}
