package app.core

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

/** Reports the remaining fling velocity either as consumed or as still available. */
internal fun postFlingDispatch(
    velocityConsumed: Boolean,
    host: ScrollFlingHost,
    velocity: Velocity,
): suspend CoroutineScope.() -> Unit = {
    if (!velocityConsumed) {
        // If the child did not consume the velocity, all of it is reported as still available.
        host.dispatcher.dispatchPostFling(Velocity.Zero, velocity)
    } else {
        host.dispatcher.dispatchPostFling(velocity, Velocity.Zero)
    }
}
