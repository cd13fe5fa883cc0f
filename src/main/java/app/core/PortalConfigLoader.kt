/*
 * Loads the consent portal configuration over the network and turns its JSON into a PortalConfig,
 * falling back to the last stored response text when offline or when the request fails. loadConfig
 * checks connectivity, fetches through ConfigApi or reads ConsentPrefs, writes the obtained text
 * back to storage, then parses it, passing nested sections to PortalConfigParser. Lost connections
 * and parse failures are reported through the ChoiceCmp or parser callback instead of being
 * thrown. loadBitmap uses the same connectivity check for logo images.
 */
package app.core

import android.graphics.Bitmap
import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.ChoiceCmpCallback
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.model.Regulations
import app.core.ConsentPrefs as ConfigStorage
import app.core.PortalResponse as ConfigResult
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

class PortalConfigLoader(
    private val connectivity: ConnectivityChecker,
    private val storage: ConfigStorage,
    private val api: ConfigApi,
    private val parser: PortalConfigParser,
    accountId: String,
    siteId: String,
) {

    /**
     * Built once at construction, so a loader stays bound to one siteId and accountId pair, and
     * the values fill the format placeholders in argument order.
     */
    private val url = String.format(
        StringUtils.concat(
            "configs/users/v2/%s/%s/config?sdkVersion=%s",
            "https://choice.inmobi.com/",
        ),
        siteId,
        accountId,
        "p-a-2.4.3",
    )

    /**
     * Returns null both when offline, after reporting NO_CONNECTION, and when the fetch throws
     * ApiException; any other exception reaches the caller.
     */
    suspend fun loadBitmap(imageUrl: String): Bitmap? = try {
        if (connectivity.isConnected()) {
            api.fetchLogo(imageUrl)
        } else {
            ChoiceCmp.getCallback()?.onCmpError(ChoiceError.NO_CONNECTION)
            null
        }
    } catch (e: ApiException) {
        null
    }

    suspend fun loadConfig(): PortalConfig {
        // Falls back to the cached config when offline or when the request fails
        val configResponse = try {
            if (connectivity.isConnected()) {
                api.fetchResult(url)
            } else {
                ChoiceCmp.getCallback()?.onCmpError(ChoiceError.NO_CONNECTION)
                // A timestamp of 0L marks text read from storage rather than fetched, and that
                // value is copied onto the returned config at the end.
                ConfigResult(timestamp = 0L, text = storage.getString(21))
            }
        } catch (e: ApiException) {
            // A failed request is treated like being offline, but no error is reported to the
            // callback.
            ConfigResult(timestamp = 0L, text = storage.getString(21))
        }

        // Runs on every path, so a fallback writes the stored text back unchanged, while a
        // successful fetch replaces the cache before parsing, even if parsing then fails.
        storage.putString(21, configResponse.text)
        val json = configResponse.text
        return try {
            val root = JSONObject(json)
            // Each string must match a Regulations enum name exactly; an unknown name becomes NA
            // instead of being dropped, so the list keeps the array's length, and a missing array
            // gives an empty list.
            val regulations = root.optJSONArray("applicableRegulations")
                ?.let { array ->
                    buildList {
                        repeat(array.length()) { index ->
                            val value = array.getString(index)
                            add(
                                Regulations.values().firstOrNull { it.name == value }
                                    ?: Regulations.NA,
                            )
                        }
                    }
                }
                ?: emptyList()

            // optString yields an empty string, not null, for absent keys, so the requireNonNull
            // wrappers pass and missing text fields become empty; text that is not a valid JSON
            // object reaches the catch below.
            PortalConfig(
                applicableRegulations = regulations,
                inmobiAccountId = Objects.requireNonNull(root.optString("inmobiAccountId")),
                hashCode = Objects.requireNonNull(root.optString("hashCode")),
                publisherCountryCode = Objects.requireNonNull(root.optString("publisherCountryCode")),
                publisherName = Objects.requireNonNull(root.optString("publisherName")),
                lang = Objects.requireNonNull(root.optString("lang_")),
                experienceUuid = root.optString("siteUuid"),
                themeUuid = root.optString("themeUuid"),
                cmpVersion = root.optString("cmpVersion"),
                geoInfo = root.optJSONObject("geoIP")?.let { geo ->
                    GeoIpInfo(
                        4,
                        Objects.requireNonNull(geo.optString("country")),
                        Objects.requireNonNull(geo.optString("region")),
                    )
                } ?: GeoIpInfo(7, null, null),
                features = parser.parseFeatures(root.optJSONObject("features")),
                theme = parser.parseTheme(root.optJSONObject("theme")),
                gdprConfig = parser.parseGdprConfig(root.optJSONObject("gdprConfig")),
                mspaConfig = parser.parseMspaConfig(root.optJSONObject("mspaConfig")),
                ccpaConfig = root.optJSONObject("ccpaConfig")?.let {
                    CcpaConfig(Objects.requireNonNull(it.optString("uspLspact")))
                } ?: CcpaConfig(""),
                gbcConfig = parser.parseGbcConfig(root.optJSONObject("gbcConfig")),
                uspLabels = parser.parseUspLabels(root.optJSONObject("uspPortalLabels")),
                noRegulationMessage = Objects.requireNonNull(root.optString("noRegulationMessage")),
                supportedLanguages = JsonUtils.stringList("supportedLanguages", root),
                optOutFromAllEnabled = root.optBoolean("optOutFromAllEnabled", false),
                brandingLogo = Objects.requireNonNull(root.optString("inmobiBrandingLogoUrl")),
            )
        } catch (e: JSONException) {
            LogUtils.log("Choice", StringUtils.concat(e.message, "Error parsing portal config: "), null, 4)
            parser.getCallback()?.onCmpError(ChoiceError.UNKNOWN_CONFIG)
            // After a parse error every field is null and optOutFromAllEnabled is false, so
            // callers get a config with no data instead of an exception.
            PortalConfig(
                applicableRegulations = null,
                inmobiAccountId = null,
                hashCode = null,
                publisherCountryCode = null,
                publisherName = null,
                lang = null,
                experienceUuid = null,
                themeUuid = null,
                cmpVersion = null,
                geoInfo = null,
                features = null,
                theme = null,
                gdprConfig = null,
                mspaConfig = null,
                ccpaConfig = null,
                gbcConfig = null,
                uspLabels = null,
                noRegulationMessage = null,
                supportedLanguages = null,
                optOutFromAllEnabled = false,
                brandingLogo = null,
            )
        }.also {
            // Applied to both the parsed and the empty config, so this is 0L whenever the text
            // came from storage.
            it.publisherPurposeLegitimateInterestIds = configResponse.timestamp
        }
    }
}
