// Stand-in for the Play Integrity SDK's renamed internals (the express integrity service and its
// connection, tasks and listeners), which can't be had. It lets IntegrityTokenProvider run: the
// warm-up succeeds and an express token is made, but the token is unsigned, so no verifier
// recognises the app and no verdict that it gives passes a check.
package app.core

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Base64
import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import java.util.function.Supplier

/** Holds the one Play Integrity component of the process. */
object PlayStoreInstaller {
    @JvmField var instance: IntegrityComponent? = null
}

/** The Play Integrity service connection: its log, the thread its calls run on, and the app it speaks for. */
class IntegrityConnection(val context: Context) {
    val logger = IntegrityLogger
    val handlerHolder = ServiceHandlerHolder
}

/** The SDK's log (tag PlayCore). */
object IntegrityLogger {
    fun log(format: String, args: Array<Any>) {
        Log.i("PlayCore", String.format(format, *args))
    }
}

/** The service's call thread. */
object ServiceHandlerHolder {
    private val handler by lazy { Handler(HandlerThread("IntegrityService").apply { start() }.looper) }

    fun handler(): Handler = handler
}

/** The express integrity token provider made by IntegrityComponent's managerProvider. */
class IntegrityTokenWarmer(val connection: IntegrityConnection) {
    val client: IntegrityTokenWarmer get() = this

    companion object {
        /** The managerProvider of an IntegrityComponent made for context. */
        @JvmStatic fun providerFor(context: Context) = Supplier<Any> { IntegrityTokenWarmer(IntegrityConnection(context)) }
    }
}

/** A warmed-up token provider for a cloud project. */
class IntegrityTokenHolder(val client: IntegrityTokenWarmer, val cloudProjectNumber: Long)

/** Warms the express token up: the stand-in service has nothing to prepare. */
class WarmUpCall(val connection: IntegrityConnection, val taskSource: TaskCompletionSource<Any?>, val completionSource: TaskCompletionSource<Any?>) : Runnable {
    override fun run() {
        completionSource.trySetResult(null)
    }
}

/**
 * Makes an express token for the request: the request hash, package name and project number,
 * Base64 (URL-safe) JSON with no signature.
 */
class ExpressTokenCall(val connection: IntegrityConnection, val taskSource: TaskCompletionSource<Any?>, val request: IntegrityTokenRequest2, val cloudProjectNumber: Long, val completionSource: TaskCompletionSource<Any?>) : Runnable {
    override fun run() {
        val payload = JSONObject().put("requestHash", request.requestHash)
            .put("packageName", connection.context.packageName).put("cloudProjectNumber", cloudProjectNumber)
        completionSource.trySetResult(
            Base64.encodeToString(payload.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        )
    }
}

/** Runs a service call on the service thread; a call that throws fails its task. */
class ServiceTaskRunnable(val handlerHolder: ServiceHandlerHolder, val taskSource: TaskCompletionSource<Any?>, val completionSource: TaskCompletionSource<Any?>, val call: Runnable) : Runnable {
    override fun run() {
        try {
            call.run()
        } catch (failure: Exception) {
            completionSource.trySetException(failure)
        }
    }
}

/** Hands a task's result on to a ContinuationResumer. */
class SuccessListenerAdapter(val target: ContinuationResumer, val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = target.resume(result)
}

/** Resumes a waiting call with a task's result, once. */
class ContinuationResumer(val continuation: CancellableContinuation<*>, val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun resume(result: Any?) {
        if (continuation.isActive) {
            (continuation as CancellableContinuation<Any?>).resumeWith(Result.success(result))
        }
    }
}

/** The verdicts a token request opts out of: none by default. */
object VerdictOptOuts {
    @JvmField val defaultOptOut: Set<Int> = emptySet()
}
