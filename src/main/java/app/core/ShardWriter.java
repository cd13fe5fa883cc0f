/*
 * Builds a channel catalog in a staging directory and then swaps it into place. addChannel is
 * called once per channel. It resolves and filters the channel, skips repeated ids and tallies
 * counts. It appends one JSON line to a per-country shard file and one tab-separated row to
 * locator.tsv. publishIndex must come last. It closes all writers and writes index.json with the
 * totals. It then moves the staging directory over the live catalog, keeping a .previous copy
 * until the move succeeds. The counters, seen-id set and writer cache are shared between these
 * calls, and nothing here synchronizes them.
 */
package app.core;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShardWriter {
    public final ShardCatalog source;
    public final File directory;
    public final File countriesDirectory;
    public final BufferedWriter locatorWriter;
    /**
     * Open shard writers keyed by normalized country; addChannel keeps at most 12 open at once.
     */
    public final LruMap writerCache;
    /**
     * Ids already written; the first channel with a given id wins and later ones are dropped.
     */
    public final HashSet<String> seenIds;
    /**
     * Counts only playable channels, per normalized country key, in first-seen order.
     */
    public final LinkedHashMap<String, Integer> countryCounts;
    public final LinkedHashMap<String, Integer> categoryCounts;
    public int totalChannels;
    public int availableChannels;
    /**
     * Set by closeAll when any flush or close throws; publishIndex then abandons the build.
     */
    private boolean closeFailed;

    public ShardWriter(ShardCatalog shardCatalog, File file) throws FileNotFoundException {
        this.source = shardCatalog;
        this.directory = file;
        this.countriesDirectory = new File(file, "countries");
        File locatorFile = new File(file, "locator.tsv");
        this.writerCache = new LruMap(16, 0.75f, true, 0);
        this.seenIds = new HashSet<>();
        this.countryCounts = new LinkedHashMap<>();
        this.categoryCounts = new LinkedHashMap<>();
        // The staging directory is wiped first so shards from an earlier run cannot be appended
        // to; mkdirs then recreates it, which must happen before the locator stream is opened
        // inside it.
        FileIo.deleteRecursively(file);
        countriesDirectory.mkdirs();
        this.locatorWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(locatorFile), TextEncodings.UTF_8), 8192);
    }

    public final void addChannel(Channel channel) throws IOException, JSONException {
        // Reading ChannelFilter.KEYS here forces that class to initialize before filterChannel
        // runs; the value itself is not used.
        Set filterKeys = ChannelFilter.KEYS;
        Channel lookup = source.database.lookup(channel);
        // Channels unknown to the source database are silently skipped and do not count toward any
        // total.
        if (lookup == null) {
            return;
        }
        Channel filterChannel = ChannelFilter.filterChannel(lookup);
        String str = filterChannel.id;
        if (!this.seenIds.add(str)) {
            return;
        }
        String normalizeKey = ShardCatalog.normalizeKey(filterChannel.country);
        if (StringOps.isBlank(normalizeKey)) {
            // A channel with a blank normalized country lands in the zz shard rather than in a
            // file with an empty name.
            normalizeKey = "zz";
        }
        // Category is trimmed and lowercased with Locale.US, so " Sports " becomes sports; a blank
        // result falls back to entertainment.
        String str2 = Checks.toLowerCase(Locale.US, StringOps.trim(filterChannel.category).toString(), Locale.US);
        if (StringOps.isBlank(str2)) {
            str2 = "entertainment";
        }
        String[] strArr = {str2};
        // Insertion order keeps the category as the first tag, and the set removes collection tags
        // that repeat it.
        LinkedHashSet<String> allTo = new LinkedHashSet<>(EntryIndex.hashCapacity(1));
        ArrayOps.addAllTo(strArr, allTo);
        IterableSequence collectionSequence = CollectionOps.wrap(filterChannel.collections);
        SwitchFunction switchFunction = new SwitchFunction(10);
        SequenceIterator sequenceIterator = new SequenceIterator(new FilteredSequence(new MappedSequence(collectionSequence, switchFunction), true, TagPredicates.ALWAYS));
        while (sequenceIterator.hasNext()) {
            allTo.add((String) sequenceIterator.next());
        }
        // Every accepted channel counts toward totalChannels. Only playable ones add to
        // availableChannels, the country count and one count for each of their tags. A channel
        // tagged sports and kids therefore adds 1 to both categories.
        this.totalChannels++;
        if (filterChannel.isPlayable()) {
            this.availableChannels++;
            Integer countryCount = this.countryCounts.get(normalizeKey);
            this.countryCounts.put(normalizeKey, (countryCount != null ? countryCount.intValue() : 0) + 1);
            for (String str3 : allTo) {
                Integer categoryCount = this.categoryCounts.get(str3);
                this.categoryCounts.put(str3, (categoryCount != null ? categoryCount.intValue() : 0) + 1);
            }
        }
        LruMap lruMap = this.writerCache;
        BufferedWriter bufferedWriter = (BufferedWriter) lruMap.get(normalizeKey);
        if (bufferedWriter == null) {
            // With 12 writers open, the entry returned first by the iterator is flushed, closed
            // and evicted before a new country file is opened, capping open file handles.
            if (lruMap.size() >= 12) {
                Object next = lruMap.entrySet().iterator().next();
                Map.Entry entry = (Map.Entry) next;
                BufferedWriter bufferedWriter2 = (BufferedWriter) entry.getValue();
                bufferedWriter2.flush();
                bufferedWriter2.close();
                lruMap.remove(entry.getKey());
            }
            // Shard files open in append mode, so a country whose writer was evicted and later
            // reopened continues its file instead of truncating the lines already written.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(this.countriesDirectory, normalizeKey + ".jsonl"), true), TextEncodings.UTF_8), 32768);
            lruMap.put(normalizeKey, bufferedWriter);
        }
        Channel copy$default = Channel.copy(filterChannel, 0, null, null, normalizeKey, null, null, null, null, null, null, null, false, null, null, 0, 2097135);
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("id", copy$default.id);
        jSONObject.put("number", copy$default.number);
        jSONObject.put("nameAr", copy$default.nameAr);
        jSONObject.put("nameEn", copy$default.nameEn);
        jSONObject.put("country", copy$default.country);
        jSONObject.put("tvgId", copy$default.countryCode);
        jSONObject.put("category", copy$default.category);
        jSONObject.put("descriptionAr", copy$default.descriptionAr);
        jSONObject.put("brandMark", copy$default.brandMark);
        jSONObject.put("logoResName", copy$default.logoResName);
        jSONObject.put("logoUrl", copy$default.logoUrl);
        jSONObject.put("qualityHint", copy$default.qualityHint);
        jSONObject.put("collections", new JSONArray((Collection) copy$default.collections));
        jSONObject.put("collectionOrder", copy$default.collectionOrder);
        jSONObject.put("catalogManagedSources", copy$default.catalogManagedSources);
        jSONObject.put("streamUrls", new JSONArray((Collection) copy$default.streamUrls));
        jSONObject.put("resolverPageUrls", new JSONArray((Collection) copy$default.resolverPageUrls));
        jSONObject.put("requestReferer", copy$default.requestReferer);
        RadixChecks.checkRadix(16);
        // Colors are written as 0x plus uppercase hex of the long value, so 255 becomes 0xFF.
        String upperCase = Long.toString(copy$default.colorA, 16).toUpperCase(Locale.US);
        jSONObject.put("colorA", "0x".concat(upperCase));
        RadixChecks.checkRadix(16);
        String upperCase2 = Long.toString(copy$default.colorB, 16).toUpperCase(Locale.US);
        jSONObject.put("colorB", "0x".concat(upperCase2));
        jSONObject.put("enabled", copy$default.enabled);
        bufferedWriter.write(jSONObject.toString());
        bufferedWriter.newLine();
        BufferedWriter bufferedWriter3 = this.locatorWriter;
        // Each locator row holds these fields joined by tabs: sanitized id, country key, channel
        // number, sanitized comma-joined tags, enabled as 1 or 0, has-sources as 1 or 0, and
        // sanitized folded text built from both names, brand mark, country code and id. Sanitizing
        // keeps stray tabs or line breaks in the data from splitting a row.
        bufferedWriter3.write(CollectionOps.join(AppUtils.listOf(ShardCatalog.sanitizeField(str), normalizeKey, String.valueOf(filterChannel.number), ShardCatalog.sanitizeField(CollectionOps.join(allTo, ",", null, null, null, 62)), !filterChannel.enabled ? "0" : "1", !filterChannel.hasSources() ? "0" : "1", ShardCatalog.sanitizeField(ShardCatalog.foldText(CollectionOps.join(AppUtils.listOf(filterChannel.nameAr, filterChannel.nameEn, filterChannel.brandMark, filterChannel.countryCode, str), " ", null, null, null, 62)))), "\t", null, null, null, 62));
        bufferedWriter3.newLine();
    }

    /**
     * Closes every shard writer, then the locator. Each failure is recorded and swallowed so the
     * remaining writers still get closed.
     */
    public final void closeAll() {
        BufferedWriter bufferedWriter = this.locatorWriter;
        LruMap lruMap = this.writerCache;
        // Each writer gets its own try, so one failing close cannot leave the later ones open.
        for (BufferedWriter bufferedWriter2 : (Collection<BufferedWriter>) lruMap.values()) {
            try {
                bufferedWriter2.flush();
                bufferedWriter2.close();
            } catch (Throwable unused) {
                this.closeFailed = true;
            }
        }
        // Clearing the cache drops the closed writers, so a later lookup opens a fresh writer
        // instead of writing to a closed one.
        lruMap.clear();
        try {
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (Throwable unused2) {
            this.closeFailed = true;
        }
    }

    /**
     * Returns null when finishing the staged files or the swap into file fails. An incomplete
     * build deletes the staging directory and leaves the existing catalog untouched.
     */
    public final CatalogState publishIndex(File file, String str) throws JSONException {
        // Closing first makes every shard and the locator complete on disk before the index
        // describing them is written; addChannel must not be called after this.
        closeAll();
        if (this.closeFailed) {
            FileIo.deleteRecursively(this.directory);
            Logger2.warn("Could not finish writing the catalog shards");
            return null;
        }
        // The build counts as complete only with at least 5000 channels and at least 100
        // countries; for example 6000 channels across 90 countries is incomplete.
        boolean z = this.totalChannels >= 5000 && this.countryCounts.size() >= 100;
        Map countryCopy = EntryIndex.copyMap(this.countryCounts);
        // The revision text is trimmed and limited to 120 characters, and the counts are stored as
        // copies of the live maps.
        CatalogState catalogState = new CatalogState(this.totalChannels, this.availableChannels, countryCopy, EntryIndex.copyMap(this.categoryCounts), System.currentTimeMillis(), StringOps.truncate(120, StringOps.trim(str).toString()), z);
        File file2 = new File(this.directory, "index.json");
        File parentFile3 = file2.getParentFile();
        if (parentFile3 != null) {
            parentFile3.mkdirs();
        }
        JSONObject jSONObject = new JSONObject();
        Iterator it = countryCopy.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            jSONObject.put((String) entry.getKey(), ((Number) entry.getValue()).intValue());
        }
        JSONObject jSONObject2 = new JSONObject();
        Iterator it2 = catalogState.categoryCounts.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            jSONObject2.put((String) entry2.getKey(), ((Number) entry2.getValue()).intValue());
        }
        JSONObject jSONObject3 = new JSONObject();
        jSONObject3.put("schema", 3);
        jSONObject3.put("totalChannels", catalogState.totalChannels);
        jSONObject3.put("availableChannels", catalogState.availableChannels);
        jSONObject3.put("countryCounts", jSONObject);
        jSONObject3.put("categoryCounts", jSONObject2);
        jSONObject3.put("generatedAt", catalogState.generatedAt);
        jSONObject3.put("remoteRevision", catalogState.remoteRevision);
        jSONObject3.put("complete", catalogState.complete);
        String jSONObject4 = jSONObject3.toString();
        FileIo.writeText(file2, jSONObject4, TextEncodings.UTF_8);
        // An incomplete build is still reported through the returned state, with complete false,
        // but its staging directory is deleted and nothing is installed.
        if (!catalogState.complete) {
            FileIo.deleteRecursively(this.directory);
            return new CatalogState(catalogState.totalChannels, catalogState.availableChannels, catalogState.countryCounts, catalogState.categoryCounts, catalogState.generatedAt, catalogState.remoteRevision, false);
        }
        ShardCatalog shardCatalog2 = this.source;
        // The catalog's cache is cleared under its own lock, so a concurrent reader holding that
        // lock cannot keep entries from the catalog being replaced.
        synchronized (shardCatalog2.cache) {
            shardCatalog2.cache.clear();
        }
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        File file3 = new File(file.getParentFile(), Checks.appendSuffix(file.getName(), ".previous"));
        FileIo.deleteRecursively(file3);
        // The live catalog is first renamed to a .previous sibling so it can be restored; if that
        // rename fails, the staging directory is left and the live catalog stays where it was.
        if (file.exists() && !file.renameTo(file3)) {
            Logger2.warn("Could not stage the previous catalog index");
            return null;
        }
        // A plain rename is tried first. When it fails, for example across file systems, the
        // directory is moved and the staging copy deleted only after moveDirectory reports
        // success.
        if (!this.directory.renameTo(file)) {
            Object moved;
            try {
                boolean copied = FileIo.moveDirectory(this.directory, file);
                if (copied) {
                    FileIo.deleteRecursively(this.directory);
                }
                moved = copied;
            } catch (Throwable th) {
                moved = new FailedResult(th);
            }
            // A thrown exception during the move counts the same as a false result.
            if (!(Boolean) (moved instanceof FailedResult ? Boolean.FALSE : moved)) {
                // On failure the partly installed target is removed and the .previous copy renamed
                // back, restoring the earlier catalog.
                FileIo.deleteRecursively(file);
                if (file3.exists()) {
                    file3.renameTo(file);
                }
                Logger2.warn("Could not install the refreshed catalog index");
                return null;
            }
        }
        // The backup is removed only after the new catalog is in place.
        FileIo.deleteRecursively(file3);
        return catalogState;
    }
}
