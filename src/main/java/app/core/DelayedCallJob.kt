/*
 * Waits briefly, then requests focus. Modes 0 and 1 proceed only when flag is true, waiting 180 ms
 * and 120 ms. Any other mode proceeds only when flag is false, waiting 120 ms. Any throwable from
 * requestFocus is swallowed.
 */
package app.core

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedCallJob(private val flag: Boolean, private val focusRequester: FocusRequester, private val mode: Int) {
  suspend fun run() {
      when (this.mode) {
        0 -> {
          if (!this.flag) {
             return
          }

          delay(180L)
        }
        1 -> {
          if (!this.flag) {
             return
          }

          delay(120L)
        }
        else -> {
          if (this.flag) {
             return
          }

          delay(120L)
        }
      }

      try {
        this.focusRequester.requestFocus()
      } catch (e: Throwable) {
        // focus may not be attachable yet; ignored
      }
  }
}
