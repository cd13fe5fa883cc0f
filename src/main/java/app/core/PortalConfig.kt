package app.core

import com.inmobi.cmp.model.Regulations

/**
 * The consent portal's configuration for this publisher and user, as PortalConfigLoader reads it
 * (every field null when the portal's answer could not be parsed).
 */
class PortalConfig(
    val applicableRegulations: List<Regulations>? = null,
    val inmobiAccountId: String? = null,
    val hashCode: String? = null,
    publisherCountryCode: String? = null,
    val publisherName: String? = null,
    val lang: String? = null,
    val experienceUuid: String? = null,
    val themeUuid: String? = null,
    val cmpVersion: String? = null,
    val geoInfo: GeoIpInfo? = null,
    val features: Map<String, Boolean>? = null,
    val theme: ColorScheme? = null,
    val gdprConfig: GdprPortalConfig? = null,
    val mspaConfig: MspaPortalConfig? = null,
    val ccpaConfig: CcpaConfig? = null,
    val gbcConfig: Map<String, Any?>? = null,
    val uspLabels: Map<String, String>? = null,
    val noRegulationMessage: String? = null,
    val supportedLanguages: List<String>? = null,
    val optOutFromAllEnabled: Boolean = false,
    val brandingLogo: String? = null,
) {
    /** The publisher's country ("" when the portal gave none). */
    val publisherCountryCode: String = publisherCountryCode ?: ""

    /** Set by the loader to the answer's timestamp (0 when the text came from storage). */
    @JvmField
    var publisherPurposeLegitimateInterestIds: Long = 0L

    /** The SDK's core settings (vendor filter, purposes, GDPR countries), loaded beside the portal config. */
    val coreConfig: CoreConfig
        get() = CmpState.get().coreConfig

    /** The US privacy coverage settings (read by AppHelpers.getRegionId). */
    @JvmField
    var coverage: CoverageConfig = CoverageConfig()
}
