/*
 * Drives a smooth scroll toward target.value. Each pass either dispatches the whole remaining
 * distance at once, when it is below settlePixels or input is immediate, or dispatches one
 * settlePixels step and then animates linearly over the rest, sending every pixel change to
 * SmoothScroller.dispatch. awaitInput and hasNewInput decide whether another pass runs for newer
 * input.
 */
package app.core

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

suspend fun ScrollStepScope.runScrollAnimation(
    target: FloatHolder,
    current: ValueHolder<AnimationState<Float, AnimationVector1D>>,
    input: ValueHolder<ScrollInput>,
    settlePixels: Float,
    scroller: SmoothScroller,
    speed: Float,
    controller: ScrollController,
) {
    var pending = true
    while (pending) {
        pending = false
        val delta = target.value - current.value.value
        if (input.value.immediate || abs(delta) < settlePixels) {
            scroller.dispatch(this, delta)
            pending = scroller.awaitInput(input, target, controller, current, 50L)
            continue
        }
        val step = sign(delta) * settlePixels
        scroller.dispatch(this, step)
        current.value = current.value.copy(value = current.value.value + step)
        // Remaining distance over speed, capped at 100: from 0 toward 300 with settlePixels 10 and
        // speed 10 this is 290 / 10 = 29 ms, and the later awaitInput gets 50 - 29 = 21.
        val duration = minOf(100, (abs(target.value - current.value.value) / speed).roundToInt())
        val animation = current.value
        val targetValue = target.value
        // Picks up new input that arrives while the animation runs
        val onStep: () -> Unit = {
            if (!pending) pending = scroller.hasNewInput(input, target, controller)
        }
        var lastValue = animation.value
        animation.animateTo(targetValue, tween(durationMillis = duration, easing = LinearEasing), sequentialAnimation = true) {
            // Sends only the change since the previous frame, so the frames together add up to the
            // distance left after the first step.
            scroller.dispatch(this@runScrollAnimation, value - lastValue)
            lastValue = value
            onStep()
        }
        if (!pending) {
            pending = scroller.awaitInput(input, target, controller, current, 50L - duration)
        }
    }
}
