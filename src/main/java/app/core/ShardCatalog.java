/*
 * Keeps a channel catalog on disk as a tv region and a mobile region, each holding an index.json
 * summary, a tab-separated locator and per-country JSON-lines shards under a countries folder.
 * Writes and imports stream channels into a ShardWriter over a staging folder beside the regions,
 * then call publishIndex for the region; on any error the staging folder is closed and deleted and
 * the error is rethrown. Reads go the other way: readIndex summarises a region, and findChannels
 * turns locator entries into Channel objects, consulting the shared per-country cache before
 * scanning a shard. The static readers turn loosely typed JSON into channels, and they fill in the
 * same defaults whether input comes from a streamed import or from one shard line.
 */
package app.core;

import android.content.Context;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShardCatalog {
    public final Context context;
    public final File shardDir;
    public final FeedFilter database;
    /**
     * Per-country channel lists keyed by country code; every access in this class locks on the map
     * itself, findChannels only reads from it, and evictCache empties it.
     */
    public final LruMap<String, List<Channel>> cache;

    public ShardCatalog(Context context) {
        this.context = context;
        // The catalog root sits in the app's private files folder; mkdirs returns false when the
        // folder already exists, so the result is not checked.
        File catalogDir = new File(context.getFilesDir(), "madflix_catalog_shards_v125");
        catalogDir.mkdirs();
        this.shardDir = catalogDir;
        // Touches FeedFilter so its static state is initialized first.
        Set set = FeedFilter.arabCountryCodes;
        this.database = Launcher.getFeedFilter(context);
        this.cache = new LruMap<>(8, 0.75f, true, 1);
    }

    /**
     * Every region path derives from here: true gives shardDir/tv and false gives shardDir/mobile,
     * for both publishing and reading.
     */
    public final File regionDir(boolean tv) {
        String region = tv ? "tv" : "mobile";
        return new File(this.shardDir, region);
    }

    /**
     * The locator is a tab-separated file in the region folder whose lines parseLocatorLine turns
     * into ChannelEntry objects.
     */
    public final File locatorFile(boolean tv) {
        return new File(regionDir(tv), "locator.tsv");
    }

    /** The state of the published index (readIndex), read before the library is loaded. */
    public final CatalogState snapshot(boolean tv) {
        return readIndex(tv);
    }

    /** The index file the channel search scans: the locator. */
    public final File indexFile(boolean tv) {
        return locatorFile(tv);
    }

    /** The channels of the given locator entries (findChannels), as the search resolves its matches. */
    public final List<Channel> resolveEntries(List entries, boolean tv) throws IOException {
        // The cast is unchecked, so every element must really be a ChannelEntry or findChannels
        // fails when it reads the element.
        return findChannels((List<ChannelEntry>) entries, tv);
    }

    /** One locator line as an entry (parseLocatorLine), or null. */
    public static ChannelEntry parseLine(String line) {
        return parseLocatorLine(line);
    }

    /** A search text folded as the locator's search text is (foldText); null is blank. */
    public static String normalizeQuery(String query) {
        return foldText(query == null ? "" : query);
    }

    /**
     * Never throws: a missing file, a size outside the accepted range or any parse failure all
     * produce the same empty CatalogState.
     */
    public final CatalogState readIndex(boolean tv) {
        File dir = regionDir(tv);
        File file = new File(dir, "index.json");
        if (file.isFile()) {
            long length = file.length();
            // Empty or oversized index files are treated as missing.
            if (2 <= length && length < 524289) {
                Object parsed;
                try {
                    JSONObject jsonObject = new JSONObject(FileIo.readText(file, Encodings.DEFAULT));

                    // Missing count objects become empty maps through readCountMap, and optInt and
                    // optLong give 0 when the totals or the timestamp are absent.
                    Map<String, Integer> countryCounts = readCountMap(jsonObject.optJSONObject("countryCounts"));
                    Map<String, Integer> categoryCounts = readCountMap(jsonObject.optJSONObject("categoryCounts"));
                    int totalChannels = jsonObject.optInt("totalChannels");
                    int availableChannels = jsonObject.optInt("availableChannels");
                    long generatedAt = jsonObject.optLong("generatedAt");
                    // The remote revision is cut to at most 120 characters.
                    String revision = StringExt.take(120,
                            jsonObject.optString("remoteRevision"));

                    // The complete flag needs all three conditions; for example, complete true
                    // with 6000 channels but only 80 countries still gives false.
                    parsed = new CatalogState(totalChannels, availableChannels,
                            countryCounts, categoryCounts,
                            generatedAt, revision,
                            jsonObject.optBoolean("complete")
                                    && jsonObject.optInt("totalChannels") >= 5000
                                    && countryCounts.size() >= 100);
                } catch (Throwable th) {
                    parsed = new Failure(th);
                }
                // Any throwable, JSONException included, is turned into a Failure here, so a
                // corrupt index reads as empty rather than breaking the caller.
                CatalogState empty = new CatalogState(0, 0, null, null, 127);
                return (CatalogState) (parsed instanceof Failure ? empty : parsed);
            }
        }
        return new CatalogState(0, 0, null, null, 127);
    }

    /**
     * Channels are added in list order, and publishIndex for the region gives the resulting
     * CatalogState; if any channel or the publish throws, the staging folder is closed, deleted
     * and the error rethrown.
     */
    public final CatalogState writeCatalog(String remoteRevision, List<Channel> channels, boolean tv) throws IOException, JSONException {
        ShardWriter writer = new ShardWriter(this,
                new File(shardDir, tv ? "tv.tmp" : "mobile.tmp"));
        try {
            for (Channel channel : channels) {
                writer.addChannel(channel);
            }
            return writer.publishIndex(regionDir(tv), remoteRevision);
        } catch (Throwable error) {
            try {
                // closeAll runs before the delete so the writer has released its files before the
                // folder is removed.
                writer.closeAll();
            } catch (Throwable th) {
                // Cleanup failures must not mask the original error.
            }
            FileIo.deleteRecursively(writer.directory);
            throw error;
        }
    }

    /**
     * Streams a top-level JSON array from the file without loading it whole; each element becomes
     * a channel whose fallback id comes from its 1-based position, and the index is published with
     * an empty revision.
     */
    public final CatalogState importCatalog(File file, boolean tv) throws IOException, JSONException {
        File dir = new File(shardDir, tv ? "tv.tmp" : "mobile.tmp");
        ShardWriter writer = new ShardWriter(this, dir);
        try {
            JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(file), Encodings.DEFAULT));
            int i = 1;
            try {
                // Lenient mode lets the reader accept input that strict JSON would reject, such as
                // unquoted names or single-quoted strings.
                reader.setLenient(true);
                reader.beginArray();
                while (reader.hasNext()) {
                    writer.addChannel(readChannel(reader, i));
                    i++;
                }
                reader.endArray();
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseTools.closeFinally(reader, error);
                }
            }
            // The input is closed before publishing, so publishIndex runs only once the whole
            // array has been read.
            reader.close();
            return writer.publishIndex(regionDir(tv), "");
        } catch (Throwable error) {
            try {
                writer.closeAll();
            } catch (Throwable th) {
                // Cleanup failures must not mask the original error.
            }
            FileIo.deleteRecursively(writer.directory);
            throw error;
        }
    }

    /**
     * Without force, a cache holding at most one country is left alone; with force it is always
     * emptied.
     */
    public final void evictCache(boolean force) {
        synchronized (cache) {
            if (!force && cache.size() <= 1) {
                return;
            }
            cache.clear();
        }
    }

    /**
     * Groups the requested entries by country, reads each country once, either from the cache or
     * by scanning its shard file, and keeps only the lines whose id was requested. The result
     * follows the caller's order with duplicates and unresolved ids dropped, then goes through
     * sortedWith.
     */
    public final List<Channel> findChannels(List<ChannelEntry> locators, boolean tv) throws IOException {
        if (locators.isEmpty()) {
            // Empty input returns the shared empty list without touching the cache or any file.
            return EmptyItems.INSTANCE;
        }
        // Group the requested ids by country so each country shard is read at most once.
        Map<String, List<ChannelEntry>> byCountry = new LinkedHashMap<>();
        for (ChannelEntry locator : locators) {
            String country = locator.countryCode;
            List<ChannelEntry> group = byCountry.get(country);
            if (group == null) {
                group = new ArrayList<>();
                byCountry.put(country, group);
            }
            group.add(locator);
        }
        Map<String, Set<String>> idsByCountry = new LinkedHashMap<>(EntryIndex.mapCapacity(byCountry.size()));
        for (Map.Entry<String, List<ChannelEntry>> it : byCountry.entrySet()) {
            Set<String> ids = new HashSet<>();
            for (ChannelEntry locator : it.getValue()) {
                ids.add(locator.id);
            }
            idsByCountry.put(it.getKey(), ids);
        }
        // Keyed by id alone, so if the same id is requested under two countries, the channel from
        // the later country replaces the earlier one and both entries resolve to it.
        Map<String, Channel> referenceMap = new HashMap<>();
        for (Map.Entry<String, Set<String>> entry : idsByCountry.entrySet()) {
            String country = entry.getKey();
            Set<String> ids = entry.getValue();
            List<Channel> countryChannels;
            synchronized (cache) {
                countryChannels = cache.get(country);
            }
            // A cache hit is filtered in memory and no file is read; a miss reads the shard but
            // does not add it to the cache here.
            if (countryChannels != null) {
                for (Channel channel : countryChannels) {
                    if (ids.contains(channel.id)) {
                        referenceMap.put(channel.id, channel);
                    }
                }
                continue;
            }
            // The shard name uses normalizeKey, so a code of " EG" and one of "eg" read the same
            // file; without a shard file, that country's ids stay unresolved.
            File file = new File(new File(regionDir(tv), "countries"), normalizeKey(country).concat(".jsonl"));
            if (!file.isFile()) {
                continue;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Encodings.DEFAULT), 32768);
            try {
                Iterator lines = ((LineSequence) LineReading.lines(reader)).iterator();
                while (lines.hasNext()) {
                    String line = (String) lines.next();
                    // Pull the id out of the raw line so only requested channels are fully parsed.
                    String id = null;
                    // The id is found by searching for the compact "id":" form, with no space
                    // after the colon. For the line {"id":"abc",...} the match is at 1, start is
                    // 7, the closing quote is at 10, and the id is "abc". An empty id gives null
                    // and the line is skipped.
                    int idx = StringExt.indexOfText(line, "\"id\":\"", 0, false, 6);
                    if (idx >= 0) {
                        int start = idx + 6;
                        int end = StringExt.indexOfChar(line, '"', start, 4);
                        id = end > start ? line.substring(start, end) : null;
                    }
                    if (id == null) {
                        continue;
                    }
                    // parseChannelJson returns null for a line it cannot parse, and that id stays
                    // unresolved while the scan goes on.
                    if (ids.contains(id)) {
                        Channel channel = parseChannelJson(line);
                        if (channel != null) {
                            referenceMap.put(id, channel);
                        }
                    }
                    // Stops reading the shard once every requested id of this country is resolved,
                    // which avoids scanning the rest of a large file.
                    if (referenceMap.keySet().containsAll(ids)) {
                        break;
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseTools.closeFinally(reader, error);
                }
            }
            reader.close();
        }
        List<Channel> result = new ArrayList<>();
        // Walks the caller's entries so the order matches the request; entries whose id was never
        // found are left out.
        for (ChannelEntry locator : locators) {
            Channel channel = referenceMap.get(locator.id);
            if (channel != null) {
                result.add(channel);
            }
        }
        // Keeps the first channel for each id, which removes the repeats caused by duplicate
        // entries or by ids shared across countries.
        HashSet<String> seen = new HashSet<>();
        List<Channel> unique = new ArrayList<>();
        for (Channel channel : result) {
            if (seen.add(channel.id)) {
                unique.add(channel);
            }
        }
        return CollectionTools.sortedWith(unique,
                new ChannelComparator(12));
    }

    /**
     * A string value is parsed as hexadecimal by longOrHex, so "10" gives 16 while the number 10
     * gives 10; a number that nextLong cannot return falls back to the default, and null or any
     * other token is consumed and gives the default.
     */
    public static long readLong(JsonReader reader, long defaultValue) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.STRING) {
            return longOrHex(defaultValue, reader.nextString());
        }
        if (token != JsonToken.NUMBER) {
            if (token != JsonToken.NULL) {
                reader.skipValue();
                return defaultValue;
            }
            reader.nextNull();
            return defaultValue;
        }
        Object parsed;
        try {
            parsed = reader.nextLong();
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        Long valueOf = defaultValue;
        if (parsed instanceof Failure) {
            parsed = valueOf;
        }
        return ((Number) parsed).longValue();
    }

    /**
     * Unlike readLong, a string here is read as decimal, so "10" gives 10; a string that is not an
     * integer, a number nextInt rejects, null or any other token gives the default.
     */
    public static int readInt(JsonReader reader, int defaultValue) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.STRING) {
            Integer parsedInt = StringTools.toIntOrNull(reader.nextString());
            return parsedInt != null ? parsedInt.intValue() : defaultValue;
        }
        if (token != JsonToken.NUMBER) {
            if (token != JsonToken.NULL) {
                reader.skipValue();
                return defaultValue;
            }
            reader.nextNull();
            return defaultValue;
        }
        Object obj;
        try {
            obj = Integer.valueOf(reader.nextInt());
        } catch (Throwable th) {
            obj = new Failure(th);
        }
        Integer valueOf = defaultValue;
        if (ResultTools.exceptionOrNull(obj) != null) {
            obj = valueOf;
        }
        return ((Number) obj).intValue();
    }

    /**
     * Booleans become "true" or "false" and numbers come back as their text; null gives the
     * default, and an object or array is skipped whole and also gives the default.
     */
    public static String readString(JsonReader reader, String defaultValue) throws IOException {
        JsonToken jsonToken = reader.peek();
        if (jsonToken == JsonToken.BOOLEAN) {
            return String.valueOf(reader.nextBoolean());
        }
        if (jsonToken == JsonToken.STRING || jsonToken == JsonToken.NUMBER) {
            return reader.nextString();
        }
        if (jsonToken != JsonToken.NULL) {
            reader.skipValue();
            return defaultValue;
        }
        reader.nextNull();
        return defaultValue;
    }

    /**
     * Starts from defaults and lets each known key replace them through the type-tolerant readers,
     * then fills in the derived fields; the reader must be at the start of one object and is left
     * just past it.
     */
    public static Channel readChannel(JsonReader reader, int position) throws IOException {
        // The fallback id uses the array position, so a later "number" key changes the number but
        // not an id already set this way.
        String id = IdStrings.concat(position, "channel_");
        String nameAr = "";
        String nameEn = "";
        String country = "zz";
        String tvgId = "";
        String category = "entertainment";
        String descriptionAr = "";
        String brandMark = "";
        String logoResName = "";
        String logoUrl = "";
        String qualityHint = "AUTO";
        String requestReferer = "";
        String streamUrl = "";
        String resolverPageUrl = "";
        List<String> collections = EmptyItems.INSTANCE;
        List<String> streamUrls = EmptyItems.INSTANCE;
        List<String> resolverPageUrlList = EmptyItems.INSTANCE;
        long colorA = 4278920241L;
        long colorB = 4279454559L;
        boolean enabled = true;
        int collectionOrder = Integer.MAX_VALUE;
        boolean catalogManagedSources = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name != null) {
                // Every case consumes its value and continues the loop; only names that match no
                // case reach the skipValue below.
                switch (name) {
                    case "id":
                        id = readString(reader, id);
                        continue;
                    case "number":
                        position = readInt(reader, position);
                        continue;
                    case "nameAr":
                        nameAr = readString(reader, nameAr);
                        continue;
                    case "nameEn":
                        nameEn = readString(reader, nameEn);
                        continue;
                    case "country":
                        country = readString(reader, country);
                        continue;
                    case "tvgId":
                        tvgId = readString(reader, tvgId);
                        continue;
                    case "category":
                        category = readString(reader, category);
                        continue;
                    case "descriptionAr":
                        descriptionAr = readString(reader, descriptionAr);
                        continue;
                    case "brandMark":
                        brandMark = readString(reader, brandMark);
                        continue;
                    case "logoResName":
                        logoResName = readString(reader, logoResName);
                        continue;
                    case "logoUrl":
                        logoUrl = readString(reader, logoUrl);
                        continue;
                    case "colorA":
                        colorA = readLong(reader, colorA);
                        continue;
                    case "colorB":
                        colorB = readLong(reader, colorB);
                        continue;
                    case "qualityHint":
                        qualityHint = readString(reader, qualityHint);
                        continue;
                    // Accepts the strings "true" and "false" (any other string leaves the value
                    // unchanged), any number (nonzero means enabled) or a real boolean; null keeps
                    // the default of true.
                    case "enabled":
                        JsonToken jsonToken = reader.peek();
                        if (jsonToken == JsonToken.STRING) {
                            String next = reader.nextString();
                            Boolean parsedEnabled = next.equals("true") ? Boolean.TRUE : next.equals("false") ? Boolean.FALSE : null;
                            if (parsedEnabled != null) {
                                enabled = parsedEnabled;
                            }
                        } else if (jsonToken == JsonToken.NUMBER) {
                            enabled = reader.nextInt() != 0;
                        } else if (jsonToken == JsonToken.BOOLEAN) {
                            enabled = reader.nextBoolean();
                        } else if (jsonToken == JsonToken.NULL) {
                            reader.nextNull();
                        } else {
                            reader.skipValue();
                        }
                        continue;
                    case "collections":
                        collections = readStringList(reader);
                        continue;
                    case "streamUrl":
                        streamUrl = readString(reader, streamUrl);
                        continue;
                    case "streamUrls":
                        streamUrls = readStringList(reader);
                        continue;
                    case "resolverPageUrls":
                        resolverPageUrlList = readStringList(reader);
                        continue;
                    case "requestReferer":
                        requestReferer = readString(reader, requestReferer);
                        continue;
                    // Both keys write the same value, so when an object has both, the one that
                    // comes later wins.
                    case "resolverPageUrl", "officialPageUrl":
                        resolverPageUrl = readString(reader, resolverPageUrl);
                        continue;
                    case "collectionOrder":
                        collectionOrder = readInt(reader, collectionOrder);
                        continue;
                    case "catalogManagedSources":
                        // Read with nextBoolean alone, so a value that is not a boolean makes the
                        // reader throw, which ends the whole import.
                        catalogManagedSources = reader.nextBoolean();
                        continue;
                }
            }
            // Consumes the value of an unknown key so the reader stays in step with the next name.
            reader.skipValue();
        }
        reader.endObject();
        // A non-empty streamUrls list wins; the single streamUrl is wrapped into a list only when
        // the list is empty and the URL is not blank. The resolver pages follow the same rule.
        List<String> streams = streamUrls.isEmpty() && !StringExt.isBlank(streamUrl)
                ? AppUtils.singletonListOf(streamUrl)
                : streamUrls;
        List<String> resolverPageUrls = resolverPageUrlList.isEmpty() && !StringExt.isBlank(resolverPageUrl)
                ? AppUtils.singletonListOf(resolverPageUrl)
                : resolverPageUrlList;
        // A blank brand mark becomes the first three letters of the English name in upper case,
        // for example "Nile" gives "NIL", and otherwise the first two characters of the Arabic
        // name.
        if (StringExt.isBlank(brandMark)) {
            String safeName = StringExt.take(3, nameEn).toUpperCase(Locale.US);
            brandMark = safeName;
            if (StringExt.isBlank(brandMark)) {
                brandMark = StringExt.take(2, nameAr);
            }
        }
        // A blank referer falls back to the first resolver page URL, or to "" when there is none.
        if (StringExt.isBlank(requestReferer)) {
            String firstResolver = (String) CollectionTools.firstOrNull(resolverPageUrls);
            requestReferer = firstResolver != null ? firstResolver : "";
        }
        // Collection names are trimmed and lowercased, blanks are dropped, and the set conversion
        // below removes duplicates such as " News" and "news".
        List<String> trimmedCollections = new ArrayList<>(IterableTools.collectionSizeOrDefault(collections, 10));
        for (String collection : collections) {
            trimmedCollections.add(StringExt.trim(collection).toString().toLowerCase(Locale.US));
        }
        List<String> nonBlankCollections = new ArrayList<>();
        for (String collection : trimmedCollections) {
            if (!StringExt.isBlank(collection)) {
                nonBlankCollections.add(collection);
            }
        }
        return new Channel(
                id,
                position,
                nameAr,
                nameEn,
                normalizeKey(country),
                tvgId,
                category,
                descriptionAr,
                brandMark,
                StringExt.isBlank(logoResName) ? PrefixStrings.concat("logo_", id) : logoResName,
                qualityHint,
                CollectionTools.toList(CollectionTools.toMutableSet(streams)),
                CollectionTools.toList(CollectionTools.toMutableSet(resolverPageUrls)),
                requestReferer,
                colorA,
                colorB,
                enabled,
                CollectionTools.toList(CollectionTools.toMutableSet(nonBlankCollections)),
                logoUrl,
                collectionOrder,
                catalogManagedSources
        );
    }

    /**
     * A null or a value that is not an array gives the empty list. Elements go through readString,
     * so numbers and booleans become text, while nested objects or arrays come back as "" and are
     * dropped along with blank strings.
     */
    public static List<String> readStringList(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return EmptyItems.INSTANCE;
        }
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            reader.skipValue();
            return EmptyItems.INSTANCE;
        }
        ListBuffer buffer = AppUtils.newSmallBuffer();
        reader.beginArray();
        while (reader.hasNext()) {
            String stringOrNull = StringExt.trim(readString(reader, "")).toString();
            if (StringExt.isBlank(stringOrNull)) stringOrNull = null;
            if (stringOrNull != null) {
                buffer.add(stringOrNull);
            }
        }
        reader.endArray();
        return AppUtils.buildOrEmpty(buffer);
    }

    /**
     * Uses Locale.US so lowercasing gives the same key on every device, whatever the system
     * language, for example not a dotless i on a Turkish locale.
     */
    public static String normalizeKey(String s) {
        return StringExt.trim(s).toString().toLowerCase(Locale.US);
    }

    /**
     * A Number is truncated to a long; a String has one "0x" and then one "0X" prefix removed and
     * is parsed as base 16, so "0xFF" gives 255; a parse failure or any other type gives the
     * default.
     */
    public static long longOrHex(long defaultValue, Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        } else if (o instanceof String) {
            Object parsed;
            try {
                String digits = StringExt.removePrefix(StringExt.removePrefix((String) o, "0x"), "0X");
                Util.checkRadix(16);
                parsed = Long.parseLong(digits, 16);
            } catch (Throwable th) {
                parsed = new Failure(th);
            }
            Long fallback = defaultValue;
            return ((Number) (parsed instanceof Failure ? fallback : parsed)).longValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * A line with fewer than seven tab-separated fields gives null. For example,
     * "ch1\teg\t5\tNews, Sports\t1\t0\tx" yields id ch1, country eg, number 5, collections {news,
     * sports}, a first flag of true, a second flag of false and x as the last field.
     */
    public static ChannelEntry parseLocatorLine(String line) {
        List<String> partsList = StringExt.split(line, new char[]{'\t'}, 7, 2);
        if (partsList.size() < 7) return null;
        String id = partsList.get(0);
        String country = partsList.get(1);
        Integer numberInt = StringTools.toIntOrNull(partsList.get(2));
        // A number field that is not an integer becomes 0 instead of dropping the line.
        int number = numberInt != null ? numberInt.intValue() : 0;
        Iterable iterable = StringExt.split(partsList.get(3), new char[]{','}, 0, 6);
        Collection arrayList = new ArrayList(IterableTools.collectionSizeOrDefault(iterable, 10));

        Iterator tokens = iterable.iterator();
        while (tokens.hasNext()) {
            Object str = ((String) tokens.next());

            arrayList.add(StringExt.trim((String) str).toString().toLowerCase(Locale.US));
        }

        Collection collections = new ArrayList();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!StringExt.isBlank((String) next)) {
                collections.add(next);
            }
        }

        Set collectionSet = CollectionTools.toSet((Iterable) collections);
        // The two flags are true only for the exact text "1", so "true" or " 1" count as false.
        return new ChannelEntry(id, country, number, collectionSet, ObjectTools.areEqual(partsList.get(4), "1"), ObjectTools.areEqual(partsList.get(5), "1"), partsList.get(6));
    }

    /**
     * A null object gives the empty map; each value goes through optInt, so values that are not
     * numbers count as 0, and keys keep the order in which the JSONObject returns them.
     */
    public static Map<String, Integer> readCountMap(JSONObject obj) {
        if (obj == null) return EmptyResult.INSTANCE;
        Map<String, Integer> result = new LinkedHashMap<>();
        Iterator<String> keys = obj.keys();
        keys.getClass();

        while (keys.hasNext()) {
            String next = keys.next();
            result.put(next, obj.optInt(next));
        }
        return result;
    }

    /**
     * Parses one shard line with org.json and returns null instead of throwing. A missing "id"
     * makes getString throw, which gives null; category, quality, colours, enabled and
     * collectionOrder fall back to the same defaults readChannel uses, but blank brand marks,
     * referers and logo names are kept as they are.
     */
    public static Channel parseChannelJson(String line) {
        Object parsed;
        try {
            JSONObject jSONObject = new JSONObject(line);
            List streamUrls = toStringList(jSONObject.optJSONArray("streamUrls"));
            List resolverPageUrls = toStringList(jSONObject.optJSONArray("resolverPageUrls"));
            String id = jSONObject.getString("id");
            id.getClass();
            int number = jSONObject.optInt("number");
            String nameAr = jSONObject.optString("nameAr");
            nameAr.getClass();
            String nameEn = jSONObject.optString("nameEn");
            nameEn.getClass();
            String country = jSONObject.optString("country");
            country.getClass();
            String tvgId = jSONObject.optString("tvgId");
            tvgId.getClass();
            String category = jSONObject.optString("category", "entertainment");
            category.getClass();
            String descriptionAr = jSONObject.optString("descriptionAr");
            descriptionAr.getClass();
            String brandMark = jSONObject.optString("brandMark");
            brandMark.getClass();
            String logoResName = jSONObject.optString("logoResName");
            logoResName.getClass();
            String qualityHint = jSONObject.optString("qualityHint", "AUTO");
            qualityHint.getClass();
            String requestReferer = jSONObject.optString("requestReferer");
            requestReferer.getClass();
            // opt gives a Number or a String here, so stored numbers keep their value while
            // strings are read as hexadecimal by longOrHex.
            long colorA = longOrHex(4278920241L, jSONObject.opt("colorA"));
            long colorB = longOrHex(4279454559L, jSONObject.opt("colorB"));
            boolean enabled = jSONObject.optBoolean("enabled", true);

            List<String> rawCollections = toStringList(jSONObject.optJSONArray("collections"));
            List<String> trimmedCollections = new ArrayList<>(IterableTools.collectionSizeOrDefault(rawCollections, 10));
            for (String collection : rawCollections) {
                trimmedCollections.add(StringExt.trim(collection).toString().toLowerCase(Locale.US));
            }
            List<String> nonBlankCollections = new ArrayList<>();
            for (String collection : trimmedCollections) {
                if (!StringExt.isBlank(collection)) {
                    nonBlankCollections.add(collection);
                }
            }
            List collections = CollectionTools.toList(CollectionTools.toMutableSet(nonBlankCollections));
            String logoUrl = jSONObject.optString("logoUrl");
            logoUrl.getClass();
            parsed = new Channel(
                    id,
                    number,
                    nameAr,
                    nameEn,
                    country,
                    tvgId,
                    category,
                    descriptionAr,
                    brandMark,
                    logoResName,
                    qualityHint,
                    streamUrls,
                    resolverPageUrls,
                    requestReferer,
                    colorA,
                    colorB,
                    enabled,
                    collections,
                    logoUrl,
                    jSONObject.optInt("collectionOrder", Integer.MAX_VALUE),
                    jSONObject.optBoolean("catalogManagedSources", false)
            );
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        return (Channel) (parsed instanceof Failure ? null : parsed);
    }

    /**
     * A null array gives the empty list; every element is read through optString, trimmed, and
     * left out when blank.
     */
    public static List<String> toStringList(JSONArray jSONArray) {
        if (jSONArray == null) return EmptyItems.INSTANCE;
        ListBuffer buffer = AppUtils.newSmallBuffer();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            String string = jSONArray.optString(i);
            string.getClass();
            String stringOrNull = StringExt.trim(string).toString();
            if (StringExt.isBlank(stringOrNull)) stringOrNull = null;
            if (stringOrNull != null) {
                buffer.add(stringOrNull);
            }
        }
        return AppUtils.buildOrEmpty(buffer);
    }

    /**
     * Makes text comparable for search. NFKD splits letters from their accents and expands
     * compatibility forms; removing \p{M} drops the accents, and the Arabic vowel signs with them
     * since they are combining marks. The text is then lowercased, whitespace runs become one
     * space, and the ends are trimmed, so "  Café   Nile " gives "cafe nile".
     */
    public static String foldText(String s) {
        String strNormalize = Normalizer.normalize(s, Normalizer.Form.NFKD);
        strNormalize.getClass();
        Pattern patternCompile = Pattern.compile("\\p{M}+");
        patternCompile.getClass();
        String strReplaceAll = patternCompile.matcher(strNormalize).replaceAll("");
        strReplaceAll.getClass();
        String lowerCase = strReplaceAll.toLowerCase(Locale.US);
        lowerCase.getClass();
        Pattern patternCompile2 = Pattern.compile("\\s+");
        patternCompile2.getClass();
        String strReplaceAll2 = patternCompile2.matcher(lowerCase).replaceAll(" ");
        strReplaceAll2.getClass();
        return StringExt.trim(strReplaceAll2).toString();
    }

    /**
     * Turns every tab, line feed and carriage return into a space, so the result holds no
     * character that could split it into several tab-separated fields or lines.
     */
    public static String sanitizeField(String s) {

        return StringTools.replace(s, '\t', ' ').replace('\n', ' ').replace('\r', ' ');

    }
}
