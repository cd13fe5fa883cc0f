/*
 * Collects the flow built from SessionFlow(store, 1), passed through sx2.h0 and then ft5.E, into a
 * SessionCollector. The collector receives enabled, the four boolean states and the counter. run
 * stays suspended for as long as the collection lasts.
 */
package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.core.ft5
import app.core.sx2

class FlowCollectJob(private val store: SessionStore, private val enabled: Boolean, private val activeState: MutableState<Boolean>, private val visibleState: MutableState<Boolean>, private val readyState: MutableState<Boolean>, private val lockedState: MutableState<Boolean>, private val counter: MutableIntState) {
  suspend fun run() {
    ft5.E(
            sx2.h0(
              SessionFlow(this.store, 1)
            )
          )
      .collect(
        SessionCollector(
          this.enabled,
          this.activeState,
          this.visibleState,
          this.readyState,
          this.lockedState,
          this.counter
        )
      )
  }
}
