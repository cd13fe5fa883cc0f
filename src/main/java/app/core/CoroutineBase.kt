package app.core

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the decompiled suspend lambdas (Kotlin's SuspendLambda): each resume runs invokeSuspend
 * on the context's dispatcher, and a result that is not COROUTINE_SUSPENDED goes to completion.
 */
abstract class CoroutineBase(val arity: Int, completion: Continuation<*>?) : ContinuationCallback, Serializable {
    @Suppress("UNCHECKED_CAST")
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** A fresh copy of this lambda for one run with value as its receiver. */
    open fun create(value: Any?, completion: TaskContinuation): TaskContinuation =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    open fun create(value: Any?, completion: ContinuationCallback): ContinuationCallback =
        create(value, completion as TaskContinuation) as ContinuationCallback

    /** The lambda body: result is the value (or failed Result) this frame is resumed with. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val context = context
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resumeHere(result) })
        } else {
            resumeHere(result)
        }
    }

    private fun resumeHere(result: Result<Any?>) {
        // A failed Result reaches invokeSuspend as its boxed failure, as in compiled coroutines.
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(unbox(result))
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }

    private fun unbox(result: Result<Any?>): Any? {
        val failure = result.exceptionOrNull()
        return if (failure != null) ResultBoxes.failure(failure) else result.getOrNull()
    }

    companion object {
        /** The given continuation as a ContinuationCallback and Continuation2 (wrapped when it is the library's own). */
        @JvmStatic
        fun adapt(continuation: Continuation<*>): ContinuationCallback {
            if (continuation is ContinuationCallback) return continuation
            @Suppress("UNCHECKED_CAST")
            val delegate = continuation as Continuation<Any?>
            return object : ContinuationCallback, Continuation2 {
                override val context: CoroutineContext get() = delegate.context
                override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
            }
        }

        /**
         * A suspend block for kotlinx.coroutines: a lambda of this kind gets its continuation
         * adapted, since its invoke casts the continuation to TaskContinuation/ContinuationCallback.
         */
        @JvmStatic
        fun block(block: Function2<*, *, *>): Function2<Any?, Any?, Any?> {
            @Suppress("UNCHECKED_CAST")
            val f = block as Function2<Any?, Any?, Any?>
            if (f !is CoroutineBase) return f
            return { receiver, continuation -> f.invoke(receiver, adapt(continuation as Continuation<*>)) }
        }
    }
}
