/*
 * Maps a fixed index to a value or a newly built object each time invoke runs, so one class can
 * serve as many different zero-argument providers. Each companion field is a shared instance with
 * arity 0 and its own index, and callers get the value by invoking the field. Indices 14 and up
 * build consent services from state read out of ConsentHolder and ChoiceCmp at the moment of the
 * call, so those holders must be ready first. Nothing is cached here: every call to a service
 * index builds a new object.
 */
package app.core

import com.inmobi.cmp.ChoiceCmp
import android.graphics.PathMeasure
import android.net.ConnectivityManager

/**
 * Zero-argument factories shared as singletons; [index] selects what [invoke] returns.
 *
 * Indices 3 to 6 fail through [LocalProviderErrors.missingLocal] for the named local.
 */
class LocalProviderFactory(arity: Int, private val index: Int) : BuildConfig2(arity), () -> Any? {

    /**
     * Indices are matched exactly. Anything not listed, meaning 27 and above or any negative
     * number, falls to the else branch, so CONFIG_BUILDER (index 27) gets a ConfigBuilderService.
     */
    override fun invoke(): Any? = when (index) {
        0 -> false
        1 -> null
        2 -> null
        3 -> app.core.LocalProviderErrors.missingLocal("LocalTextToolbar")
        4 -> app.core.LocalProviderErrors.missingLocal("LocalUriHandler")
        5 -> app.core.LocalProviderErrors.missingLocal("LocalViewConfiguration")
        6 -> app.core.LocalProviderErrors.missingLocal("LocalWindowInfo")
        7 -> true
        8 -> false
        9 -> ListFactory(3)
        10 -> PathMeasureWrapper(PathMeasure())
        11 -> null
        12 -> null
        13 -> Unit
        // Like the other service branches, this reads the ConsentHolder values on each call, so an
        // object built later gets whatever values the holder has at that time.
        14 -> ConsentConfigService(ConsentHolder.connectivity.value, ConsentHolder.storage.value, ConsentHolder.cache.value, LocaleContext(ConsentHolder.application(), ConsentHolder.locale(), 21))
        15 -> ConsentStatusService(ConsentHolder.storage.value, ConsentHolder.config(), ChoiceCmp.callback)
        16 -> ConsentDataStore()
        17 -> SubjectAgentService(ConsentHolder.connectivity.value, ConsentHolder.cache.value, LocaleHelper(2))
        18 -> CallbackDispatcher(ConsentHolder.storage.value, ChoiceCmp.callback)
        19 -> VendorConsentService(ConsentHolder.locale(), ConsentHolder.connectivity.value, ConsentHolder.storage.value, ConsentHolder.cache.value, VendorParser(1))
        20 -> FallbackStorageService(ConsentHolder.connectivity.value, ConsentHolder.storage.value, ConsentHolder.cache.value, FallbackProvider())
        // ConsentHolder.locale() is called twice here, once for the launcher and once for its
        // LocaleHelper.
        21 -> ConsentUiLauncher(ConsentHolder.application(), ConsentHolder.connectivity.value, ConsentHolder.locale(), ConsentHolder.storage.value, ConsentHolder.cache.value, LocaleHelper(ConsentHolder.locale(), 3))
        22 -> {
            // The service is looked up by its string name and cast without a check, so this throws
            // if the platform returns null or another type. A new wrapper is built on every call.
            val cm = ConsentHolder.application().getSystemService("connectivity") as ConnectivityManager
            ConnectivityWrapper(cm)
        }
        23 -> PackageInfoService(ConsentHolder.connectivity.value, ConsentHolder.storage.value, ConsentHolder.cache.value, CallbackAdapter(ChoiceCmp.callback, 2), ChoiceCmp.appPackageId, ChoiceCmp.pCode)
        24 -> ConsentCache()
        25 -> AppStorage(ConsentHolder.application())
        26 -> ConsentSubjectSource(ConsentHolder.config(), ConsentHolder.repository, ConsentHolder.connectivity.value, ConsentHolder.cache.value, ChoiceCmp.callback, ConsentHolder.storage.value, ChoiceCmp.appPackageId)
        else -> ConfigBuilderService(ConsentHolder.locale(), ConsentHolder.connectivity.value, ConsentHolder.storage.value, ConsentHolder.cache.value, ConsentDataWrapper(ConsentHolder.dataStore.value))
    }

    companion object {
        /**
         * Several fields give the same result: NULL_VALUE, EMPTY_VALUE, NO_VALUE and ABSENT_VALUE
         * all return null, and FALSE_VALUE and DISABLED_VALUE both return false. Every field
         * passes arity 0 to BuildConfig2, which matches the zero-argument invoke.
         */
        @JvmField val FALSE_VALUE = LocalProviderFactory(0, 0)
        @JvmField val NULL_VALUE = LocalProviderFactory(0, 1)
        @JvmField val EMPTY_VALUE = LocalProviderFactory(0, 2)
        @JvmField val TEXT_TOOLBAR_MISSING = LocalProviderFactory(0, 3)
        @JvmField val URI_HANDLER_MISSING = LocalProviderFactory(0, 4)
        @JvmField val VIEW_CONFIGURATION_MISSING = LocalProviderFactory(0, 5)
        @JvmField val WINDOW_INFO_MISSING = LocalProviderFactory(0, 6)
        @JvmField val TRUE_VALUE = LocalProviderFactory(0, 7)
        @JvmField val DISABLED_VALUE = LocalProviderFactory(0, 8)
        @JvmField val LIST_FACTORY = LocalProviderFactory(0, 9)
        @JvmField val PATH_MEASURE = LocalProviderFactory(0, 10)
        @JvmField val NO_VALUE = LocalProviderFactory(0, 11)
        @JvmField val ABSENT_VALUE = LocalProviderFactory(0, 12)
        @JvmField val UNIT_VALUE = LocalProviderFactory(0, 13)
        @JvmField val CONFIG_SERVICE = LocalProviderFactory(0, 14)
        @JvmField val STATUS_SERVICE = LocalProviderFactory(0, 15)
        @JvmField val DATA_STORE = LocalProviderFactory(0, 16)
        @JvmField val SUBJECT_AGENT = LocalProviderFactory(0, 17)
        @JvmField val CALLBACK_DISPATCHER = LocalProviderFactory(0, 18)
        @JvmField val VENDOR_CONSENT = LocalProviderFactory(0, 19)
        @JvmField val FALLBACK_STORAGE = LocalProviderFactory(0, 20)
        @JvmField val UI_LAUNCHER = LocalProviderFactory(0, 21)
        @JvmField val CONNECTIVITY = LocalProviderFactory(0, 22)
        @JvmField val PACKAGE_INFO = LocalProviderFactory(0, 23)
        @JvmField val CACHE = LocalProviderFactory(0, 24)
        @JvmField val STORAGE = LocalProviderFactory(0, 25)
        @JvmField val SUBJECT_SOURCE = LocalProviderFactory(0, 26)
        @JvmField val CONFIG_BUILDER = LocalProviderFactory(0, 27)
    }
}
