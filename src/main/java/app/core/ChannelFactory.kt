package app.core

/** Kotlin construction forms of the Java [Channel] class: named arguments with defaults, and copy. */

/** A channel with the catalog fields; the logo resource defaults to "logo_<id>", as for bundled channels. */
fun Channel(
    id: String,
    number: Int,
    nameAr: String,
    nameEn: String,
    country: String,
    countryCode: String,
    tvgId: String = "",
    category: String,
    descriptionAr: String,
    brandMark: String,
    logoResName: String = "logo_$id",
    qualityHint: String,
    streamUrls: List<String>,
    resolverPageUrls: List<String>,
    requestReferer: String,
    colorA: Long,
    colorB: Long,
    enabled: Boolean,
    collections: List<String>,
    logoUrl: String,
    collectionOrder: Int,
    catalogManagedSources: Boolean = false,
    remote: Boolean = false,
): Channel = Channel(
    id, number, nameAr, nameEn, country, countryCode, category, descriptionAr, brandMark, logoResName,
    qualityHint, streamUrls, resolverPageUrls, requestReferer, colorA, colorB, enabled, collections, logoUrl,
    collectionOrder, catalogManagedSources, tvgId, remote,
)

/**
 * A channel from a playlist entry: [name] is its display name, [tags] its source label (for
 * example "Kurdish", "Iraq" or "Global", kept as country and as its one collection tag),
 * [requestUrl] the stream URL with any "|Referer=..." header suffix, [baseUrl] the bare URL.
 */
fun Channel(id: String, name: String, tags: String, requestUrl: String, baseUrl: String): Channel = Channel(
    id = id,
    number = Int.MAX_VALUE,
    nameAr = name,
    nameEn = name,
    country = tags,
    countryCode = "",
    category = "entertainment",
    descriptionAr = "",
    brandMark = name.take(3).uppercase(),
    qualityHint = "AUTO",
    streamUrls = listOf(requestUrl.ifBlank { baseUrl }),
    resolverPageUrls = emptyList(),
    requestReferer = "",
    colorA = 4278920241L,
    colorB = 4279454559L,
    enabled = true,
    collections = listOf(tags.lowercase()),
    logoUrl = "",
    collectionOrder = Int.MAX_VALUE,
)

/** Copy with changed fields, as a Kotlin data class would offer; id, country code, logo and colours stay. */
fun Channel.copy(
    number: Int = this.number,
    nameAr: String = this.nameAr,
    nameEn: String = this.nameEn,
    country: String = this.country,
    category: String = this.category,
    descriptionAr: String = this.descriptionAr,
    brandMark: String = this.brandMark,
    qualityHint: String = this.qualityHint,
    streamUrls: List<*> = this.streamUrls,
    resolverPageUrls: List<*> = this.resolverPageUrls,
    requestReferer: String = this.requestReferer,
    enabled: Boolean = this.enabled,
    collections: List<*> = this.collections,
    logoUrl: String = this.logoUrl,
    collectionOrder: Int = this.collectionOrder,
    catalogManagedSources: Boolean = this.catalogManagedSources,
): Channel = Channel(
    id, number, nameAr, nameEn, country, countryCode, category, descriptionAr, brandMark, logoResName,
    qualityHint, streamUrls, resolverPageUrls, requestReferer, colorA, colorB, enabled, collections, logoUrl,
    collectionOrder, catalogManagedSources, tvgId, remote,
)
