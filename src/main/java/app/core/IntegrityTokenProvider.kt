/*
 * Obtains Play Integrity tokens and turns them into license or integrity results. One provider
 * component is built per process and shared through PlayStoreInstaller.instance.
 * fetchIntegrityToken warms up a token holder through a call posted to the service connection,
 * then caches it. requestToken uses that holder with a per-session hash to get an express token.
 * requestVerdict sends the token to the configured backend, and checkIntegrity runs a task that
 * writes a message into UI state.
 */
package app.core

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import android.text.TextUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import java.util.Base64

/** Cloud project number (placeholder). */
private const val CLOUD_PROJECT_NUMBER = 0L

/**
 * Caches the warmed-up Play Integrity token provider and requests verdicts for a session.
 */
class IntegrityTokenProvider(context: Context, private val config: IntegrityConfig) {
    private val tokenProvider: IntegrityTokenWarmer = run {
        val applicationContext = context.applicationContext
        // Locking on the class lets concurrent constructions share one component: the first stores
        // it, and later instances reuse it and ignore their own context.
        val component = synchronized(PlayStoreInstaller::class.java) {
            PlayStoreInstaller.instance ?: IntegrityComponent(applicationContext.applicationContext ?: applicationContext).also {
                PlayStoreInstaller.instance = it
            }
        }
        component.managerProvider.get() as IntegrityTokenWarmer
    }
    /**
     * Volatile makes a holder set on one thread visible on others; null means the next fetch warms
     * up again.
     */
    @Volatile private var cachedToken: IntegrityTokenHolder? = null

    suspend fun fetchIntegrityToken(): IntegrityTokenHolder? {
        cachedToken?.let { return it }
        return suspendCancellableCoroutine<IntegrityTokenHolder> { continuation ->
            val warmUpRequest = IntegrityTokenRequest()
            // No project number override is set, so the warm-up call is always used
            val projectNumber: String? = null
            // The parse branch would turn a malformed number into a failed task instead of
            // throwing inside the coroutine block.
            val warmMgrCall: Task<IntegrityTokenHolder> = if (!TextUtils.isEmpty(projectNumber)) {
                try {
                    Tasks.forResult(IntegrityTokenHolder(tokenProvider.client, java.lang.Long.parseLong(projectNumber)))
                } catch (nfe: NumberFormatException) {
                    Tasks.forException(nfe)
                }
            } else {
                val connection = tokenProvider.connection
                connection.logger.log("warmUpIntegrityToken(%s)", arrayOf<Any>(CLOUD_PROJECT_NUMBER))
                val source = TaskCompletionSource<Any?>()
                val warmUpCall = WarmUpCall(connection, source, source)
                val handlerHolder = connection.handlerHolder
                // Source completes when the posted warm-up finishes, and onSuccessTask maps that
                // completion to a holder for this client and project number.
                handlerHolder.handler().post(ServiceTaskRunnable(handlerHolder, source, source, warmUpCall))
                source.task.onSuccessTask { Tasks.forResult(IntegrityTokenHolder(tokenProvider.client, CLOUD_PROJECT_NUMBER)) }
            }
            // Success resumes the continuation with the holder and failure with the error, so only
            // a successful holder reaches also and gets cached.
            warmMgrCall
                .addOnSuccessListener(SuccessListenerAdapter(ContinuationResumer(continuation, 19), 18))
                .addOnFailureListener(AdapterHub(continuation, 23))
        }.also { cachedToken = it }
    }

    suspend fun requestVerdict(sessionId: String): LicenseResult {
        if (!config.isConfigured()) {
            return LicenseResult(false, "Play Integrity or the secure backend is not configured")
        }
        // runCatching covers the nonce, token and backend steps, so any failure there, including a
        // null holder, becomes a false LicenseResult.
        return runCatching {
            val nonce = nonceOf(sessionId)
            val token = requestToken(fetchIntegrityToken()!!, nonce)
            withContext(Dispatchers.IO) { config.verifySession(token, nonce, sessionId) }
        }.getOrElse {
            // Clearing the cache makes the next request warm up a new holder instead of reusing
            // the one that just failed.
            cachedToken = null
            LicenseResult(false, it.message ?: "Optional installation signal unavailable")
        }
    }

    /**
     * The plan check's integrity check (PlanCheckAction starts it): an express token for the session goes to
     * the secure backend (SuspendTask2 kind 13); a modified app is locked, an allowed verdict's message goes to
     * message.
     */
    suspend fun checkIntegrity(sessionId: String, activity: Activity, message: MutableState<Any?>) {
        // Without a token (no Play Integrity service) there is no verdict, and nothing changes.
        val token = runCatching { requestToken(fetchIntegrityToken()!!, nonceOf(sessionId)) }.getOrNull() ?: return
        // verdictMessage starts empty; if the task leaves it null, message keeps its previous
        // value.
        val verdictMessage = ValueHolder()
        SuspendTask2(13, config, DeviceIdentity { token }, activity, verdictMessage, 0).run(null)
        verdictMessage.value?.let { message.value = it }
    }

    /** The 32-byte SHA-256 digest of the session encodes to 43 URL-safe Base64 characters with no padding. */
    private fun nonceOf(sessionId: String): String = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(
        MessageDigest.getInstance("SHA-256").digest("session|com.example.tvapp|$sessionId|129".toByteArray())
    )

    /**
     * Callers pass nonceOf(sessionId), so the same hash that binds the express token also goes to
     * the backend with it.
     */
    suspend fun requestToken(tokenHolder: IntegrityTokenHolder, requestHash: String) =
        suspendCancellableCoroutine<String> { continuation ->
            val verdictOptOut = VerdictOptOuts.defaultOptOut
            // With no default opt-out the block throws inside suspendCancellableCoroutine, so the
            // caller gets NullPointerException and no request is posted.
            if (verdictOptOut != null) {
                val verdictOptOut2 = IntegrityTokenRequest2(
                    requestHash,
                    verdictOptOut
                )
                val projectNumber = tokenHolder.cloudProjectNumber
                val connection = tokenHolder.client.connection
                connection.logger.log("requestExpressIntegrityToken(%s)", arrayOf<Any>(projectNumber))
                val source = TaskCompletionSource<Any?>()
                val tokenCall = ExpressTokenCall(connection, source, verdictOptOut2, projectNumber, source)
                val handlerHolder = connection.handlerHolder
                // As with the warm-up, the call runs on the connection's handler and completes
                // source; the listeners resume with the token string or the error.
                handlerHolder.handler().post(ServiceTaskRunnable(handlerHolder, source, source, tokenCall))
                source.task
                    .addOnSuccessListener(SuccessListenerAdapter(ContinuationResumer(continuation, 1), 18))
                    .addOnFailureListener(AdapterHub(continuation, 22))
            } else {
                throw NullPointerException("Null verdictOptOut")
            }
        }
}
