/*
 * Builds the channel catalog from JSON. loadBundledChannels reads the bundled channels.json asset
 * as text, parseChannels turns it into Channel objects, and the repository merges duplicates
 * before ChannelFilter filters them. parseChannels normalizes each object with single-URL
 * fallbacks, URL lists without repeats, a derived brand mark, default colors and a default order,
 * then sorts the result. writeCatalog writes the same fields back through a temporary file.
 * filterChannels adds a pass that keeps one channel per id, plus an optional compact mode that
 * trims sources.
 */
package app.core;

import android.content.Context;
import android.util.JsonWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelCatalogLoader {
    public final Context appContext;
    /**
     * These catalog paths are fixed at construction under the app's private files directory, next
     * to the older names kept in legacyFiles.
     */
    public final File cacheFile;
    public final File completeMobileFile;
    public final File completeTvFile;
    public final ChannelRepository repository;
    public final List legacyFiles;
    public final File tvFullFile;
    public final PlaylistRepository assetStore;

    public ChannelCatalogLoader(Context context) {
        this.appContext = context;
        Set knownChannelIds = ChannelRepository.KNOWN_CHANNEL_IDS;
        // This repository supplies the duplicate merging used by both loading paths.
        this.repository = Launcher.channelRepository(context);
        this.assetStore = new PlaylistRepository(context);
        this.cacheFile = new File(context.getFilesDir(), "madflix_catalog_v33.json");
        this.completeMobileFile = new File(context.getFilesDir(), "madflix_catalog_v33_complete_mobile.json");
        this.completeTvFile = new File(context.getFilesDir(), "madflix_catalog_v33_complete_tv.json");
        this.tvFullFile = new File(context.getFilesDir(), "madflix_catalog_v33_tv_full.json");
        this.legacyFiles = AppUtils.listOf(new File[]{new File(context.getFilesDir(), "madflix_catalog_v28.json"),
                new File(context.getFilesDir(), "madflix_catalog_v27.json"),
                new File(context.getFilesDir(), "madflix_catalog_v26.json")});
    }

    // Oversized: at least 5000 entries, of which at least 100 pass the channel predicate
    public static boolean isOversized(ArrayList arrayList) {
        // Lists below 5000 entries are rejected without any iteration.
        if (arrayList.size() >= 5000) {
            IterableWrapper wrapper = new IterableWrapper(arrayList, 1);
            SwitchFunction mapper = new SwitchFunction(12);
            TransformingSequence sequence = new TransformingSequence(wrapper, mapper);
            Iterator iterator = SequenceHelpers.asIterable(
                    new FilteringSequence(sequence, true, ChannelPredicate.INSTANCE)).iterator();
            // Counts what the filtered sequence yields; the wraparound check stops a count from
            // passing Integer.MAX_VALUE.
            int i = 0;
            while (iterator.hasNext()) {
                iterator.next();
                if (++i < 0) {
                    AppUtils.throwCountOverflow();
                    throw null;
                }
            }
            // Example: 6000 entries with 99 matching give false, and with 100 matching give true.
            return i >= 100;
        }
        return false;
    }

    /**
     * One channel is built per array object, in order. A malformed array or a missing required
     * field throws JSONException, so a single bad entry stops the whole parse.
     */
    public static ArrayList parseChannels(String str) throws JSONException {
        JSONArray jSONArray = new JSONArray(str);
        ChannelListBuilder newSmallBuffer = AppUtils.newSmallBuffer();
        int length = jSONArray.length();
        int i = 0;
        while (i < length) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            // A non-empty streamUrls array wins. Only when it yields nothing does a non-blank
            // streamUrl field become a one-element list; otherwise the list is empty.
            Collection streamUrls = readStringList("streamUrls", jSONObject);
            Collection emptyList = EmptyItems.INSTANCE;
            if (streamUrls.isEmpty()) {
                String streamUrl = jSONObject.optString("streamUrl");
                if (StringHelpers.isBlank(streamUrl)) {
                    streamUrl = null;
                }
                if (streamUrl != null) {
                    streamUrls = AppUtils.singletonListOf(streamUrl);
                } else {
                    streamUrls = null;
                }
                if (streamUrls == null) {
                    streamUrls = emptyList;
                }
            }
            List list = (List) streamUrls;
            // resolverPageUrl falls back to officialPageUrl, and it is used only when
            // resolverPageUrls is missing or yields nothing.
            String resolver = jSONObject.optString("resolverPageUrl", jSONObject.optString("officialPageUrl"));
            Collection resolverPageUrls = readStringList("resolverPageUrls", jSONObject);
            if (resolverPageUrls.isEmpty()) {
                if (StringHelpers.isBlank(resolver)) {
                    resolver = null;
                }
                Collection singleResolver = null;
                if (resolver != null) {
                    singleResolver = AppUtils.singletonListOf(resolver);
                }
                if (singleResolver != null) {
                    emptyList = singleResolver;
                }
                // This is the single resolver wrapped in a list when one was found, otherwise the
                // shared empty list.
                resolverPageUrls = emptyList;
            }
            List resolverList = (List) resolverPageUrls;
            String id = jSONObject.getString("");
            i++;
            // i is incremented before it serves as the default, so a missing number falls back to
            // the 1-based position: the third object gets 3.
            int number = jSONObject.optInt("number", i);
            String nameAr = jSONObject.getString("nameAr");
            String nameEn = JsonHelpers.requireString(nameAr, "nameEn", jSONObject);
            String country = jSONObject.optString("country", "");
            String countryCode = JsonHelpers.requireString(country, "", jSONObject);
            String category = jSONObject.optString("category", "entertainment");
            String descriptionAr = JsonHelpers.requireString(category, "descriptionAr", jSONObject);
            String brandMark = jSONObject.optString("brandMark");
            // A blank brandMark is derived from nameEn through take(3) in upper case. If that is
            // also blank, it comes from nameAr through take(2).
            if (StringHelpers.isBlank(brandMark)) {
                String englishName = jSONObject.optString("nameEn");
                brandMark = StringHelpers.take(3, englishName).toUpperCase(Locale.ROOT);
                if (StringHelpers.isBlank(brandMark)) {
                    String arabicName = jSONObject.getString("nameAr");
                    brandMark = StringHelpers.take(2, arabicName);
                }
            }
            String logoResName = jSONObject.optString("logoResName", "logo_" + jSONObject.getString(""));
            String qualityHint = jSONObject.optString("qualityHint", "AUTO");
            // Both URL lists pass through a linked set so that repeated URLs collapse.
            List uniqueStreams = CollectionHelpers.toList(CollectionHelpers.toLinkedSet((Iterable) list));
            List uniqueResolvers = CollectionHelpers.toList(CollectionHelpers.toLinkedSet((Iterable) resolverList));
            // The referer defaults to the first resolver page, taken from the list before repeats
            // are removed.
            String firstResolver = (String) CollectionHelpers.firstOrNull(resolverList);
            if (firstResolver == null) {
                firstResolver = "";
            }
            String requestReferer = jSONObject.optString("requestReferer", firstResolver);
            // A color may be a JSON number or a hex string; anything else, or a string that fails
            // to parse, gives the built-in default.
            long colorA = parseColor(4278920241L, jSONObject.opt("colorA"));
            long colorB = parseColor(4279454559L, jSONObject.opt("colorB"));
            // Channels are enabled unless the field says otherwise.
            boolean optBoolean = jSONObject.optBoolean("enabled", true);
            Iterable collectionNames = readStringList("collections", jSONObject);
            // Collection names are trimmed and lowercased, blank ones are dropped, and then
            // repeats are removed. For example, " News " and "news" end up as the single entry
            // "news".
            ArrayList lowered = new ArrayList<>(IterableHelpers.sizeOrDefault(collectionNames, 10));
            for (String name : (Iterable<String>) collectionNames) {
                String lowerCase = StringHelpers.trim(name).toString().toLowerCase(Locale.ROOT);
                lowered.add(lowerCase);
            }
            ArrayList nonBlank = new ArrayList<>();
            int size = lowered.size();
            int j = 0;
            while (j < size) {
                Object obj = lowered.get(j);
                j++;
                if (!StringHelpers.isBlank((String) obj)) {
                    nonBlank.add(obj);
                }
            }
            List collections = CollectionHelpers.toList(CollectionHelpers.toLinkedSet(nonBlank));
            String logoUrl = jSONObject.optString("logoUrl");
            // A missing collectionOrder sorts as Integer.MAX_VALUE, and catalogManagedSources
            // defaults to false.
            int optInt2 = jSONObject.optInt("collectionOrder", Integer.MAX_VALUE);
            boolean optBoolean2 = jSONObject.optBoolean("catalogManagedSources", false);
            newSmallBuffer.add(new Channel(id, number, nameAr, nameEn, country, countryCode, category, descriptionAr,
                    brandMark, logoResName, qualityHint, uniqueStreams, uniqueResolvers, requestReferer, colorA, colorB,
                    optBoolean, collections, logoUrl, optInt2, optBoolean2));
        }
        return ChannelSorter.sort(AppUtils.buildOrEmpty(newSmallBuffer));
    }

    /**
     * A Number is returned as its long value. A String goes through the removePrefix calls and is
     * parsed in base 16, falling back to j on failure. Null and any other type return j unchanged.
     */
    public static long parseColor(long j, Object obj) {
        Object obj2;
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        }
        if (obj instanceof String) {
            try {
                String withoutFirst = StringHelpers.removePrefix((String) obj, "");
                String digits = StringHelpers.removePrefix(withoutFirst, "");
                Util.checkRadix(16);
                obj2 = Long.valueOf(Long.parseLong(digits, 16));
            } catch (Throwable th) {
                // Any throwable is captured here, including NumberFormatException for text that is
                // not hex or a value too large for a signed long, and the default is then used in
                // its place.
                obj2 = new FailureResult(th);
            }
            if (obj2 instanceof FailureResult) {
                obj2 = Long.valueOf(j);
            }
            j = ((Number) obj2).longValue();
        }
        return j;
    }

    /**
     * Returns the trimmed, non-blank strings of the named array, or the shared empty list when the
     * key is missing or does not hold an array.
     */
    public static List readStringList(String str, JSONObject jSONObject) {
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (optJSONArray == null) {
            return EmptyItems.INSTANCE;
        }
        ChannelListBuilder newSmallBuffer = AppUtils.newSmallBuffer();
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            String optString = optJSONArray.optString(i);
            String trimmed = StringHelpers.trim(optString).toString();
            if (StringHelpers.isBlank(trimmed)) {
                trimmed = null;
            }
            if (trimmed != null) {
                newSmallBuffer.add(trimmed);
            }
        }
        return AppUtils.buildOrEmpty(newSmallBuffer);
    }

    // Writes to a temporary file first, then moves it over the target; failures are ignored
    public static void writeCatalog(File file, ArrayList arrayList) {
        // The temporary file sits beside the target with .tmp appended, so the rename stays within
        // one directory.
        File file2 = new File(file.getParentFile(), Texts.concat(file.getName(), ".tmp"));
        try {
            JsonWriter jsonWriter2 = new JsonWriter(new OutputStreamWriter(new FileOutputStream(file2), AppCharsets.DEFAULT));
            // If writing fails, the writer is closed with the first exception kept and rethrown.
            // The outer catch then swallows it, and the target is never replaced.
            try {
                jsonWriter2.beginArray();
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Channel channel = (Channel) arrayList.get(i);
                    i++;
                    jsonWriter2.beginObject();
                    jsonWriter2.name("").value(channel.id);
                    jsonWriter2.name("number").value(channel.number);
                    jsonWriter2.name("nameAr").value(channel.nameAr);
                    jsonWriter2.name("nameEn").value(channel.nameEn);
                    jsonWriter2.name("country").value(channel.country);
                    jsonWriter2.name("").value(channel.countryCode);
                    jsonWriter2.name("category").value(channel.category);
                    jsonWriter2.name("descriptionAr").value(channel.descriptionAr);
                    jsonWriter2.name("brandMark").value(channel.brandMark);
                    jsonWriter2.name("logoResName").value(channel.logoResName);
                    jsonWriter2.name("logoUrl").value(channel.logoUrl);
                    jsonWriter2.name("qualityHint").value(channel.qualityHint);
                    jsonWriter2.name("collections");
                    jsonWriter2.beginArray();
                    for (String str : (List<String>) channel.collections) {
                        jsonWriter2.value(str);
                    }
                    jsonWriter2.endArray();
                    jsonWriter2.name("collectionOrder").value(channel.collectionOrder);
                    jsonWriter2.name("catalogManagedSources").value(channel.catalogManagedSources);
                    jsonWriter2.name("streamUrls");
                    jsonWriter2.beginArray();
                    for (String str2 : (List<String>) channel.streamUrls) {
                        jsonWriter2.value(str2);
                    }
                    jsonWriter2.endArray();
                    jsonWriter2.name("resolverPageUrls");
                    jsonWriter2.beginArray();
                    for (String str3 : (List<String>) channel.resolverPageUrls) {
                        jsonWriter2.value(str3);
                    }
                    jsonWriter2.endArray();
                    jsonWriter2.name("requestReferer").value(channel.requestReferer);
                    // Colors are written as uppercase base-16 text, a string form that parseColor
                    // accepts when reading back.
                    JsonWriter name = jsonWriter2.name("colorA");
                    long j = channel.colorA;
                    Util.checkRadix(16);
                    String hex = Long.toString(j, 16);
                    Locale locale = Locale.ROOT;
                    String upperCase = hex.toUpperCase(locale);
                    name.value("" + upperCase);
                    JsonWriter name2 = jsonWriter2.name("colorB");
                    long j2 = channel.colorB;
                    Util.checkRadix(16);
                    String hex2 = Long.toString(j2, 16);
                    String upperCase2 = hex2.toUpperCase(locale);
                    name2.value("" + upperCase2);
                    jsonWriter2.name("enabled").value(channel.enabled);
                    jsonWriter2.endObject();
                }
                jsonWriter2.endArray();
            } catch (Throwable th) {
                CloseHelpers.closeFinally(jsonWriter2, th);
                throw th;
            }
            jsonWriter2.close();
            // When the rename fails, the temporary content is copied over the target and the
            // temporary file is deleted.
            if (!file2.renameTo(file)) {
                FileIo.copyTo(file2, file, true);
                file2.delete();
            }
        } catch (Throwable ignored) {
        }
    }

    // Compact mode keeps at most three distinct stream URLs and one resolver page per channel
    public final ArrayList<Channel> filterChannels(List list, boolean z) {
        Set kurdishCountryCodes = ChannelFilter.KURDISH_COUNTRY_CODES;
        // Repository merging runs first. After that, only the first channel with each id is kept,
        // so ids are unique before ChannelFilter runs.
        Iterable merged = (Iterable) this.repository.mergeDuplicates(list);
        HashSet seenIds = new HashSet<>();
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : merged) {
            if (seenIds.add(((Channel) obj).id)) {
                arrayList.add(obj);
            }
        }
        ArrayList filtered = ChannelFilter.filterChannels(arrayList);
        // Without compact mode, the filtered list is only sorted.
        if (!z) {
            return ChannelSorter.sort(filtered);
        }
        Map order = ChannelSorter.ORDER;
        ArrayList compact = new ArrayList<>(IterableHelpers.sizeOrDefault(filtered, 10));
        int size = filtered.size();
        int i = 0;
        while (i < size) {
            Channel channel = (Channel) filtered.get(i);
            i++;
            // Channel.copy receives the trimmed lists: the first three distinct streams and the
            // first distinct resolver page. For example, streams [a, a, b, c, d] become [a, b, c].
            compact.add(Channel.copy(channel, 0, null, null, null, null, null, null, null,
                    CollectionHelpers.take((Iterable) CollectionHelpers.distinct((Iterable) channel.streamUrls), 3),
                    CollectionHelpers.take((Iterable) CollectionHelpers.distinct((Iterable) channel.resolverPageUrls), 1),
                    null, false, null, null, 0, 2091007));
        }
        return ChannelSorter.sort(compact);
    }

    /** The lightweight library: the bundled channels (loadBundledChannels). */
    public final ArrayList load() {
        return loadBundledChannels();
    }

    /**
     * Reads the whole asset as text, parses it, merges duplicates and filters. Unlike
     * filterChannels, this path does not keep one channel per id or sort again after filtering.
     */
    public final ArrayList loadBundledChannels() {
        try {
            Set kurdishCountryCodes = ChannelFilter.KURDISH_COUNTRY_CODES;
            InputStream stream = this.appContext.getAssets().open("channels.json");
            Charset charset = AppCharsets.DEFAULT;
            InputStreamReader reader = new InputStreamReader(stream, charset);
            BufferedReader bufferedReader = new BufferedReader(reader, 8192);
            String text;
            try {
                text = ReaderHelpers.readText(bufferedReader);
            } catch (Throwable th) {
                CloseHelpers.closeFinally(bufferedReader, th);
                throw th;
            }
            // The reader is closed on success here; on failure it was already closed in the catch,
            // with the first exception kept.
            bufferedReader.close();
            ArrayList channels = parseChannels(text);
            return ChannelFilter.filterChannels(this.repository.mergeDuplicates(channels));
        } catch (Throwable thrown) {
            // Any failure, such as a missing asset or malformed JSON, reaches the caller
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
