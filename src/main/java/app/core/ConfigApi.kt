package app.core

import android.graphics.Bitmap
import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.model.ChoiceError
import app.core.PortalResponse as ConfigResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import java.net.MalformedURLException
import java.net.SocketException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

class ConfigApi {
    suspend fun submitConsent(consent: String, token: String) {
        try {
            withContext(Dispatchers.IO) {
                ApiCall.postConsent(consent, token)
            }
        } catch (e: Exception) { fail(e, ChoiceError.NETWORK_CALL_FAILED) }
    }

    suspend fun fetchText(url: String): String = try {
        BorderKt.i("Calling api", url)
        withContext(Dispatchers.IO) { ApiCall.text(url) }
    } catch (e: Exception) { fail(e, ChoiceError.NETWORK_CALL_FAILED) }

    suspend fun fetchResult(url: String): ConfigResult = try {
        BorderKt.i("Calling api", url)
        withContext(Dispatchers.IO) { ApiCall.result(url) }
    } catch (e: Exception) { fail(e, ChoiceError.NETWORK_CALL_FAILED) }

    suspend fun fetchLogo(url: String): Bitmap = try {
        withContext(Dispatchers.IO) { ApiCall.bitmap(url) }
    } catch (e: Exception) { fail(e, ChoiceError.FAILED_LOGO_DOWNLOAD) }

    /**
     * Maps the failure to a ChoiceError: TLS, socket, URL and null-pointer failures get the
     * caller's default, a missing file gets its own code, and anything else is unexpected. The
     * callback hears the error before ConsentException is thrown. A cancellation is rethrown as it is.
     */
    private fun fail(e: Exception, default: ChoiceError): Nothing {
        if (e is CancellationException) throw e
        val err = when (e) {
            is CertificateException, is SSLHandshakeException, is SocketException,
            is MalformedURLException, is NullPointerException -> default
            is FileNotFoundException -> ChoiceError.NETWORK_FILE_NOT_FOUND_ERROR
            else -> ChoiceError.NETWORK_UNEXPECTED_ERROR
        }
        ChoiceCmp.getCallback()?.onCmpError(err)
        throw ConsentException(err)
    }
}
