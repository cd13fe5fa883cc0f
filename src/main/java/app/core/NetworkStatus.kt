/*
 * Sorts the device's active network into NONE, UNMETERED or MOBILE using ConnectivityManager. get
 * wraps the context's connectivity service, and networkType asks afresh on each call, so the
 * result is never cached.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The kind of the active network: NONE, UNMETERED (Wi-Fi, Ethernet) or MOBILE (metered). */
class NetworkStatus private constructor(private val connectivity: ConnectivityManager) {
    fun networkType(): Int {
        // With no active network, or no capabilities for it, the answer is NONE.
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return NONE
        // Either test is enough for MOBILE: a metered Wi-Fi hotspot gives 2, while unmetered Wi-Fi
        // gives 1.
        return if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || connectivity.isActiveNetworkMetered) {
            MOBILE
        } else {
            UNMETERED
        }
    }

    companion object {
        const val NONE = 0
        const val UNMETERED = 1
        const val MOBILE = 2

        /**
         * Lets Java callers write NetworkStatus.get(context) without going through Companion.
         */
        @JvmStatic
        fun get(context: Context) =
            NetworkStatus(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }
}
