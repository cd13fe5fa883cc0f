/*
 * Cleans channel records before use: filterItem returns exempt channels unchanged, removes stream
 * URLs whose SHA-256 hex digest is in blockedHashes, drops a channel left with nothing playable,
 * maps its country code through countryCodes and adds an "arabic" collection tag on a country
 * change. mergeDuplicates runs each input through filterItem, then folds survivors that share a
 * feed key into one entry. isExempt and resolveCountryCode are the shared lookups both paths rely
 * on. All sets and the map are taken as given in the constructor.
 */
package app.core;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class CatalogDatabase implements ChannelRepository {
    public static final Set arabCountryCodes = CollectionsHelper.setOf(new String[]{"dz", "bh", "km", "dj", "eg", "iq", "jo", "kw", "lb", "ly", "mr", "ma", "om", "ps", "qa", "sa", "so", "sd", "sy", "tn", "ae", "ye"});
    public final LinkedHashMap countryCodes;
    public final Set blockedHashes;
    public final Set whitelistedIds;
    public final Set allowedDomains;
    public final Set allowedCodes;

    public CatalogDatabase(LinkedHashMap linkedHashMap, Set set, Set set2, Set set3, Set set4) {
        this.countryCodes = linkedHashMap;
        this.blockedHashes = set;
        this.whitelistedIds = set2;
        this.allowedDomains = set3;
        this.allowedCodes = set4;
    }

    /**
     * Returns the same instance for exempt channels, a copy for kept ones, and null when the
     * channel is dropped.
     */
    public final Channel filterItem(Channel channel) {
        try {
            boolean areEqual;
            List streamUrls = channel.collections;
            List streamUrls2 = channel.streamUrls;
            if (isExempt(channel)) {
                return channel;
            }
            List arrayList;
            Set set = this.blockedHashes;
            // With no blocked hashes, no hashing is done and the original URL list is reused as
            // is.
            if (set.isEmpty()) {
                arrayList = streamUrls2;
            } else {
                Iterable iterable = streamUrls2;
                ArrayList arrayList2 = new ArrayList();
                // Keep only the URLs whose SHA-256 hash is not blocked
                for (Object obj : iterable) {
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    String trim = StringUtils.trim(StringUtils.substringBefore((String) obj, '|')).toString();
                    byte[] bytes = trim.getBytes(TextEncoding.DEFAULT);
                    byte[] digest = instance.digest(bytes);
                    // A SHA-256 digest is 32 bytes, which gives 64 lowercase hex characters, the
                    // form the entries in blockedHashes must take.
                    StringBuilder stringBuilder = new StringBuilder(64);
                    int length = digest.length;
                    for (int i = 0; i < length; i = i + 1) {
                        byte b = digest[i];
                        // Each byte gives its high nibble and then its low one, so 0xA7 becomes
                        // "a7"; the mask keeps the sign bit from leaking into the shift.
                        int i2 = (b & 255) >>> 4;
                        stringBuilder.append("0123456789abcdef".charAt(i2));
                        i2 = b & 15;
                        stringBuilder.append("0123456789abcdef".charAt(i2));
                    }
                    if (set.contains(stringBuilder.toString())) {
                        areEqual = false;
                    } else {
                        areEqual = true;
                    }
                    if (areEqual) {
                        arrayList2.add(obj);
                    }
                }
                arrayList = arrayList2;
            }
            // A channel is dropped only if it had URLs, all of them were blocked and it has no
            // resolver pages; for example, two blocked URLs and no pages gives null.
            if (((Collection) streamUrls2).isEmpty() || !arrayList.isEmpty() || !channel.resolverPageUrls.isEmpty()) {
                String countryCode = resolveCountryCode(channel.countryCode);
                if (countryCode == null) {
                    countryCode = channel.country;
                }
                String str = countryCode;
                // The tag is added only when the resolved code differs from the channel's own
                // country and is not in arabCountryCodes.
                return Channel.copy(channel, 0, null, null, str, null, null, null, null, arrayList, null, null, false, !Strings.areEqual(str, channel.country) && !arabCountryCodes.contains(str) ? CollectionUtils.plusElement(streamUrls, "arabic") : streamUrls, null, 0, 1964015);
            }
            return null;
        } catch (Throwable throwable) {
            // MessageDigest.getInstance can throw a checked exception, which is rethrown here
            // unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Output order follows each key's first appearance, because putting an existing key in a
     * LinkedHashMap keeps its position.
     */
    public final List mergeDuplicates(List list) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterable<Channel> iterable = list;
        ArrayList<Channel> arrayList = new ArrayList<>();
        for (Channel channel : iterable) {
            Channel filterItem = filterItem(channel);
            if (filterItem != null) {
                arrayList.add(filterItem);
            }
        }
        for (Channel channel2 : arrayList) {
            String str;
            // Channels of one feed share a key; the others are keyed by id
            if (isExempt(channel2) || StringUtils.isBlank(channel2.countryCode)) {
                str = KeyBuilder.of("id:", channel2.id);
            } else {
                String str2 = "feed:";
                String str3 = channel2.country;
                String str4 = "|";
                String countryCode = channel2.countryCode;
                Locale locale = Locale.ROOT;
                // Lower-casing makes "A@b" and "a@b" with the same country fall under one key.
                countryCode = CaseConverter.toLowerCase(locale, countryCode, locale);
                str = KeyBuilder.join(str2, str3, str4, countryCode);
            }
            Channel channel3 = (Channel) linkedHashMap.get(str);
            List merged;
            if (channel3 != null) {
                Collection collection = channel3.streamUrls;
                List streamUrls = channel2.streamUrls;
                // The newer channel's URLs come first, then the kept entry's, with repeats
                // removed; all other fields stay those of the first channel seen.
                merged = CollectionUtils.toList(CollectionUtils.distinct(CollectionUtils.plus(streamUrls, collection)));
                Collection collection2 = channel3.resolverPageUrls;
                channel2 = Channel.copy(channel3, 0, null, null, null, null, null, null, null, merged, CollectionUtils.toList(CollectionUtils.distinct(CollectionUtils.plus(channel2.resolverPageUrls, collection2))), null, false, null, null, 0, 2091007);
            }
            linkedHashMap.put(str, channel2);
        }
        return CollectionUtils.toList(linkedHashMap.values());
    }

    /**
     * Tries the whole trimmed, lower-cased value first, then only the part before '@'; "Foo@Bar"
     * looks up "foo@bar" and then "foo", and returns null when both miss.
     */
    public final String resolveCountryCode(String str) {
        String lowered = StringUtils.trim(str).toString();
        lowered = lowered.toLowerCase(Locale.ROOT);
        String str2 = (String) this.countryCodes.get(lowered);
        if (str2 != null) {
            return str2;
        }
        String trim = StringUtils.trim(StringUtils.substringBefore(str, '@')).toString();
        return (String) this.countryCodes.get(trim.toLowerCase(Locale.ROOT));
    }

    /**
     * Any one of three rules exempts a channel: a whitelisted id, the lower-cased text before '@'
     * in its country code being in allowedDomains, or either normalized name being in
     * allowedCodes.
     */
    public final boolean isExempt(Channel channel) {
        if (this.whitelistedIds.contains(channel.id)) {
            return true;
        }
        String str = StringUtils.trim(StringUtils.substringBefore(channel.countryCode, '@')).toString();
        str = str.toLowerCase(Locale.ROOT);
        if (this.allowedDomains.contains(str)) {
            return true;
        }
        String normalize = CoroutineUtils.normalize(channel.nameEn);
        return this.allowedCodes.contains(normalize) || this.allowedCodes.contains(CoroutineUtils.normalize(channel.nameAr));
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The channel after the rules (filterItem): null when it is dropped. */
    public Channel lookup(Channel channel) {
        return filterItem(channel);
    }
}
