/*
 * Fetches one configuration value through ConfigFetcher, using the entry chosen by variant. Values
 * 0 to 2 pick the first to third entries, and any other value picks the fourth. A null entry
 * passes null for both arguments: secondaryText first, then primaryText.
 */
package app.core

import android.app.Application

class ConfigLookup(
    private val variant: Int,
    private val app: Application,
    private val config: AppConfig,
) {
    // The variant selects which of the four config entries is fetched.
    suspend operator fun invoke(): String? = ConfigFetcher.fetch(
        app,
        when (variant) {
            0 -> config.first
            1 -> config.second
            2 -> config.third
            else -> config.fourth
        }?.secondaryText,
        when (variant) {
            0 -> config.first
            1 -> config.second
            2 -> config.third
            else -> config.fourth
        }?.primaryText,
    )
}
