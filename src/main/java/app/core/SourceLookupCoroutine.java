/*
 * Runs a suspendable catalog lookup in one of two modes chosen at construction: mode 0 asks the
 * playback endpoint for one media key's sources and trailer, and any other mode gathers subtitle
 * tracks for a list of languages. create copies the constructor arguments into a new instance
 * bound to the given scope, and invoke always goes through create before calling invokeSuspend,
 * which does all the work in one pass. The subtitle path reads two file caches, tries each base
 * URL in turn over HTTP, keeps tracks in the requested languages, tops them up from download
 * candidates and writes the merged set to the repository's track store. Failures inside the parse
 * and network steps are caught and turned into empty, offline or cached results.
 */
package app.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coroutine body with two modes. Mode 0 looks up playback sources for one language and returns a
 * SourceResult. Any other mode looks up subtitle tracks for a list of languages and returns a
 * SubtitleTrackResult.
 */
public final class SourceLookupCoroutine extends SuspendBody implements Function2 {
    /**
     * Assigned by create right after construction; invokeSuspend never reads it.
     */
    public Object scope;
    public final int mode;
    public final String mediaKey;
    /**
     * A single language String in mode 0 and an iterable of language codes otherwise; create casts
     * it to match, so the wrong type fails there with a ClassCastException.
     */
    public final Object arg;
    /**
     * Season and episode may be null; a null value is left out of the query and must also be
     * absent from a playback response for it to match.
     */
    public final Integer season;
    public final Integer episode;
    public final CatalogApi repository;

    /**
     * The mode is stored as given, and only 0 is treated specially; every other value takes the
     * subtitle path.
     */
    public SourceLookupCoroutine(String str, Object obj, Integer season, Integer episode, CatalogApi subtitleRepository, Continuation2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        mediaKey = str;
        this.arg = obj;
        this.season = season;
        this.episode = episode;
        this.repository = subtitleRepository;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Builds a fresh instance per call so that each run gets its own continuation and scope.
        switch (mode) {
            case 0: {
                SourceLookupCoroutine lookupHandler = new SourceLookupCoroutine(mediaKey, (String) arg, season, episode, repository, continuation, 0);
                lookupHandler.scope = obj;
                return lookupHandler;
            }
            default: {
                // The copy is always built with mode 1, so any non-zero mode collapses to 1 here
                // with the same behaviour.
                SourceLookupCoroutine sourceLookupCoroutine = new SourceLookupCoroutine(mediaKey, (List) arg, season, episode, repository, continuation, 1);
                sourceLookupCoroutine.scope = obj;
                return sourceLookupCoroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The unit value is the resume value handed to invokeSuspend, which checks it before doing
        // any work.
        Object unit = UnitValue.INSTANCE;
        int i = mode;
        CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (i) {
            case 0:
                return ((SourceLookupCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((SourceLookupCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                // The request parameters are the key, the language and a fixed contract value;
                // season and episode are added below as decimal strings only when present.
                Map fileNameMap = EntryIndex.mapOf(new ColorRange[] {
                        new ColorRange("key", mediaKey),
                        new ColorRange("language", (String) arg),
                        new ColorRange("contract", "v104-playback-identity")
                });
                if (season != null) {
                    fileNameMap.put("season", String.valueOf(season.intValue()));
                }
                if (episode != null) {
                    fileNameMap.put("episode", String.valueOf(episode.intValue()));
                }

                // Keys that start with the prefix tested here get a cache age of 0 instead of
                // 120000 ms (two minutes), so their playback answer is not served from the
                // repository cache.
                boolean shouldUseCache = !StringUtils.startsWith(mediaKey, "akwam:", false);
                String playbackUrl = repository.requestCached(fileNameMap, shouldUseCache ? 120000L : 0L, "/v1/playback");
                // No response from the repository yields an empty result, without any parsing.
                if (playbackUrl == null) {
                    return new SourceResult();
                }
                try {
                    JSONObject jSONObject = new JSONObject(playbackUrl);
                    // The answer must echo the same key, season and episode. For a request with
                    // season 2 and no episode, a response with seasonNumber 2 and no episodeNumber
                    // passes, while one with episodeNumber 1 is rejected as belonging to something
                    // else.
                    boolean layoutMatches = ObjectUtils.equal(jSONObject.optString("mediaKey"), mediaKey) && ObjectUtils.equal(CatalogApi.optNullableInt("seasonNumber", jSONObject), season) && ObjectUtils.equal(CatalogApi.optNullableInt("episodeNumber", jSONObject), episode);
                    if (!layoutMatches) {
                        return new SourceResult();
                    }
                    // A missing sources array counts as empty, so a response with only a trailer
                    // still returns that trailer.
                    JSONArray jSONArray = jSONObject.optJSONArray("sources");
                    if (jSONArray == null) {
                        jSONArray = new JSONArray();
                    }
                    ChannelListBuilder newSmallBuffer = AppUtils.newSmallBuffer();
                    int length = jSONArray.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        JSONObject optJSONObject = jSONArray.optJSONObject(i2);
                        // Entries that are not JSON objects are skipped rather than failing the
                        // whole list.
                        if (optJSONObject != null) {
                            newSmallBuffer.add(CatalogApi.parseStream(optJSONObject, false));
                        }
                    }
                    List buildOrEmpty = AppUtils.buildOrEmpty(newSmallBuffer);
                    JSONObject optJSONObject2 = jSONObject.optJSONObject("trailer");
                    // Sources are parsed with the flag false and the trailer with true; a missing
                    // trailer leaves it null.
                    PlaybackStream layoutConfig = optJSONObject2 != null ? CatalogApi.parseStream(optJSONObject2, true) : null;
                    return new SourceResult(buildOrEmpty, layoutConfig);
                } catch (Throwable e) {
                    return new SourceResult();
                }
            }
            default: {
                // Shared empty list used by every fallback result on this path.
                List emptyList = EmptyItems.INSTANCE;
                ResultChecks.throwOnFailure(result);
                String baseMediaKey = mediaKey;
                Iterable requestedLanguages = (Iterable) arg;
                ArrayList normalizedLanguages = new ArrayList(Iterables.collectionSizeOrDefault(requestedLanguages, 10));
                for (String language : (Iterable<String>) requestedLanguages) {
                    normalizedLanguages.add(LanguageCodes.normalize(language));
                }
                // The languages parameter holds the normalized codes with duplicates removed, cut
                // to the first three and joined by commas, so at most three languages are ever
                // asked for.
                ColorRange[] layerEntries = new ColorRange[] {
                        new ColorRange("key", baseMediaKey),
                        new ColorRange("delivery", "client-direct-v63-fresh"),
                        new ColorRange("contract", "episode-language-v124"),
                        new ColorRange("languages", Collections2.joinToString(Collections2.take(Collections2.toList(Collections2.toSet(normalizedLanguages)), 3), ",", null, null, null, 62))
                };
                LinkedHashMap attribMap = EntryIndex.mapOf(layerEntries);
                if (season != null) {
                    attribMap.put("season", String.valueOf(season.intValue()));
                }
                if (episode != null) {
                    attribMap.put("episode", String.valueOf(episode.intValue()));
                }

                String str;
                // With no base URLs configured, both caches and the network are skipped and the
                // result comes from the repository's stored tracks or the offline fallback.
                if (repository.baseUrls.isEmpty()) {
                    str = null;
                } else {
                    // The query string is built from the map entries joined with '&'; a blank
                    // query leaves the path without a '?'.
                    String query = Collections2.joinToString(attribMap.entrySet(), "&", null, null, new ResultMapper(repository, 15), 30);
                    String requestPath = "/v1/subtitles".concat(Strings.isBlank(query) ? "" : "?".concat(query));
                    // Both cache files are named by the SHA-256 hex of the request path; the
                    // positive file hashes a prefixed path, so the two names never collide.
                    File cacheFile = new File(repository.cacheDir, CatalogApi.sha256Hex(requestPath).concat(".json"));
                    File positiveCacheFile = new File(repository.cacheDir, CatalogApi.sha256Hex("subtitle-positive-v107|".concat(requestPath)).concat(".json"));
                    long now = System.currentTimeMillis();
                    // The positive cache is tried first, and its text only counts if it actually
                    // contains subtitle tracks.
                    str = CatalogApi.readFileText(positiveCacheFile);
                    if (!CatalogApi.hasSubtitleTracks(str)) {
                        str = null;
                    }
                    if (str == null) {
                        // The plain cache is the second choice and passes the same track check.
                        str = CatalogApi.readFileText(cacheFile);
                        if (!CatalogApi.hasSubtitleTracks(str)) {
                            str = null;
                        }
                        if (str != null) {
                            // Promote the plain cache entry to the positive cache.
                            try {
                                // Copying to the positive file also gives it a fresh modification
                                // time, so the six-hour check below skips the network on this
                                // call. Write errors are ignored.
                                FileIo.writeText(positiveCacheFile, str, TextCharsets.DEFAULT);
                            } catch (Throwable e) {
                            }
                        }
                    }

                    // Refresh from the network when nothing is cached or the positive cache is older than six hours.
                    if (str == null || !positiveCacheFile.isFile() || now - positiveCacheFile.lastModified() > 21600000L) {
                        // The last server that answered goes first, and only while it is still in
                        // the base URL list; the others follow in list order without repeating it.
                        ChannelListBuilder data = AppUtils.newSmallBuffer();

                        if (repository.activeBaseUrl != null && repository.baseUrls.contains(repository.activeBaseUrl)) {
                            data.add(repository.activeBaseUrl);
                        }

                        ArrayList others = new ArrayList();
                        for (Object item : (Iterable) repository.baseUrls) {
                            if (!ObjectUtils.equal((String) item, repository.activeBaseUrl)) {
                                others.add(item);
                            }
                        }
                        for (Object item : others) {
                            data.add((String) item);
                        }

                        // Servers are tried one by one until one returns a non-blank JSON object
                        // body; if none does, str keeps its cached value.
                        ListIterator urls = AppUtils.buildOrEmpty(data).listIterator(0);
                        while (urls.hasNext()) {
                            String url = (String) urls.next();
                            String responseString;
                            try {
                                // The request path already begins with '/', so it is appended
                                // straight to the base URL.
                                HttpURLConnection connection = (HttpURLConnection) new URL(TextOps.concat(url, requestPath)).openConnection();
                                // Each server gets up to 6 s to connect and 14 s to read, so one
                                // dead server can delay the loop by about 20 s.
                                connection.setConnectTimeout(6000);
                                connection.setReadTimeout(14000);
                                connection.setInstanceFollowRedirects(true);
                                connection.setRequestMethod("GET");
                                connection.setRequestProperty("Accept", "application/json");
                                connection.setRequestProperty("User-Agent", "MADFLIX/4.1.17");
                                try {
                                    int responseCode = connection.getResponseCode();
                                    // Only 2xx codes have their body read; any other code moves on
                                    // to the next server.
                                    if (200 <= responseCode && responseCode < 300) {
                                        String body;
                                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), TextCharsets.DEFAULT), 8192)) {
                                            body = ReaderIo.readText(reader);
                                        }
                                        // Only JSON objects are accepted as a response.
                                        responseString = Strings.startsWithChar(Strings.trimStart(body).toString(), '{') ? body : null;
                                    } else {
                                        responseString = null;
                                    }
                                } finally {
                                    // The connection is released even when reading the body
                                    // throws.
                                    connection.disconnect();
                                }
                            } catch (Throwable e) {
                                // A malformed URL, timeout or read error moves on to the next
                                // server.
                                responseString = null;
                            }

                            if (responseString != null && !Strings.isBlank(responseString)) {
                                // Any usable answer makes this server the active one, even when it
                                // holds no tracks.
                                repository.activeBaseUrl = url;
                                // Only answers with tracks are written, to both caches, followed
                                // by the repository's old-file cleanup; write failures are
                                // ignored.
                                if (CatalogApi.hasSubtitleTracks(responseString)) {
                                    try {
                                        FileIo.writeText(positiveCacheFile, responseString, TextCharsets.DEFAULT);
                                        FileIo.writeText(cacheFile, responseString, TextCharsets.DEFAULT);
                                        repository.cleanupOldFiles();
                                    } catch (Throwable e) {
                                    }
                                } else if (str != null) {
                                    // Keep the cached tracks rather than an answer without tracks.
                                    break;
                                }
                                // Reached with tracks, or with no cached text, so a track-less
                                // answer is still parsed and can report its sourceStatus.
                                str = responseString;
                                break;
                            }
                        }
                    }
                }

                SubtitleTrackResult playerConfig;
                if (str == null) {
                    // No text from cache or network: the stored tracks are used, or else an
                    // "offline" result with no tracks.
                    playerConfig = repository.readCachedTracks(mediaKey, season, episode);
                    if (playerConfig == null) {
                        playerConfig = new SubtitleTrackResult("offline", emptyList, false);
                    }
                } else {
                    SubtitleTrackResult parsedConfig;
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        // Only tracks whose language is among the normalized requested codes are
                        // kept.
                        ChannelListBuilder tracks = CatalogApi.parseTracks(jSONObject);
                        ArrayList matchingTracks = new ArrayList();
                        ListIterator trackIterator = tracks.listIterator(0);
                        while (trackIterator.hasNext()) {
                            Object item = trackIterator.next();
                            TrackCandidate track = (TrackCandidate) item;
                            ArrayList wanted = new ArrayList(Iterables.collectionSizeOrDefault(requestedLanguages, 10));
                            for (String language : (Iterable<String>) requestedLanguages) {
                                wanted.add(LanguageCodes.normalize(language));
                            }
                            if (wanted.contains(track.language)) {
                                matchingTracks.add(item);
                            }
                        }
                        // Starts from the server's matching tracks; downloaded tracks are appended
                        // to this list.
                        ArrayList selected = new ArrayList(matchingTracks);
                        JSONArray downloadCandidates = jSONObject.optJSONArray("downloadCandidates");
                        if (downloadCandidates == null) {
                            downloadCandidates = new JSONArray();
                        }
                        ArrayList wantedLanguages = new ArrayList(Iterables.collectionSizeOrDefault(requestedLanguages, 10));
                        for (String language : (Iterable<String>) requestedLanguages) {
                            wantedLanguages.add(LanguageCodes.normalize(language));
                        }
                        // Downloads cover the same at most three distinct languages that were sent
                        // in the query.
                        Iterator languageIterator = Collections2.take(Collections2.toList(Collections2.toSet(wantedLanguages)), 3).iterator();
                        while (languageIterator.hasNext()) {
                            String language = (String) languageIterator.next();
                            int languageCount = 0;
                            for (Object item : selected) {
                                if (ObjectUtils.equal(((TrackCandidate) item).language, language)) {
                                    languageCount++;
                                }
                            }
                            // A language that already has five or more tracks gets no downloads.
                            if (languageCount >= 5) {
                                continue;
                            }

                            ChannelListBuilder found = AppUtils.newSmallBuffer();
                            int length = downloadCandidates.length();
                            for (int i3 = 0; i3 < length; i3++) {
                                JSONObject candidateJson = downloadCandidates.optJSONObject(i3);
                                // Candidates in another language or with a blank URL are skipped.
                                if (candidateJson == null || !StringUtils.sameText(candidateJson.optString("language"), language)) {
                                    continue;
                                }
                                String candidateUrl = Strings.trim(candidateJson.optString("url")).toString();
                                if (Strings.isBlank(candidateUrl)) {
                                    continue;
                                }
                                String releaseName = candidateJson.optString("releaseName");
                                // Lower-casing with Locale.US keeps the format value the same
                                // whatever the device locale is.
                                String format = candidateJson.optString("format").toLowerCase(Locale.US);
                                int score = candidateJson.optInt("score", 0);
                                found.add(new SubtitleCandidate(language, releaseName, candidateUrl, format, score));
                            }

                            // Candidates are sorted with SortComparator(2), and only the first
                            // eight are tried for each language.
                            List topCandidates = Collections2.take(Collections2.sortedWith(AppUtils.buildOrEmpty(found), new SortComparator(2)), 8);
                            candidates:
                            for (Object item : topCandidates) {
                                SubtitleCandidate candidate = (SubtitleCandidate) item;
                                // Skip releases that are already present for this language.
                                if (!Strings.isBlank(candidate.releaseName) && !selected.isEmpty()) {
                                    for (Object existing : selected) {
                                        TrackCandidate track = (TrackCandidate) existing;
                                        if (ObjectUtils.equal(track.language, language) && track.releaseName.equalsIgnoreCase(candidate.releaseName)) {
                                            continue candidates;
                                        }
                                    }
                                }
                                // Each remaining candidate is downloaded for the requested season
                                // and episode.
                                SubtitleDownload outcome = CatalogApi.downloadSubtitle(candidate, season, episode);
                                // A 429 answer stops further downloads for this language.
                                if (outcome.statusCode == 429) {
                                    break;
                                }
                                // Downloads that yield fewer than three cues are skipped without
                                // counting.
                                if (outcome.cues.size() < 3) {
                                    continue;
                                }
                                selected.add(new TrackCandidate(language, "subdl-direct", candidate.releaseName, outcome.cues));
                                // The count includes the track just added. With two server tracks
                                // in a language, three good downloads bring it to five and end
                                // that language's loop.
                                int addedCount = 0;
                                for (Object existing : selected) {
                                    if (ObjectUtils.equal(((TrackCandidate) existing).language, language)) {
                                        addedCount++;
                                    }
                                }
                                if (addedCount >= 5) {
                                    break;
                                }
                            }
                        }
                        boolean configured = jSONObject.optBoolean("configured", false);
                        // The status is "ok-client-direct" whenever any track was selected,
                        // whether from the server or from downloads; otherwise it is the server's
                        // sourceStatus, defaulting to "not-found".
                        String status = !selected.isEmpty() ? "ok-client-direct" : jSONObject.optString("sourceStatus", "not-found");
                        parsedConfig = new SubtitleTrackResult(status, selected, configured);
                    } catch (Throwable e) {
                        // Any parse failure, including a failure during downloads, gives a
                        // "parse-error" result with no tracks.
                        parsedConfig = new SubtitleTrackResult("parse-error", emptyList, false);
                    }

                    if (!parsedConfig.tracks.isEmpty()) {
                        SubtitleTrackResult cachedConfig = repository.readCachedTracks(mediaKey, season, episode);
                        List list2 = cachedConfig != null ? cachedConfig.tracks : null;
                        if (list2 == null) {
                            list2 = emptyList;
                        }
                        // Stored tracks come first in the merge, so when a stored and a new track
                        // share language and release name, the stored one is kept and the new one
                        // is dropped.
                        ArrayList merged = Collections2.plus(list2, parsedConfig.tracks);
                        HashSet seen = new HashSet();
                        ArrayList uniqueTracks = new ArrayList();
                        for (Object item : merged) {
                            TrackCandidate track = (TrackCandidate) item;
                            if (seen.add(track.language + "|" + track.releaseName)) {
                                uniqueTracks.add(item);
                            }
                        }
                        try {
                            // The merged tracks are written as version 107 JSON, with explicit
                            // nulls for a missing season or episode.
                            JSONObject tracksObject = new JSONObject().put("version", 107).put("mediaKey", mediaKey)
                                    .put("seasonNumber", season == null ? JSONObject.NULL : season)
                                    .put("episodeNumber", episode == null ? JSONObject.NULL : episode);
                            JSONArray tracksArray = new JSONArray();
                            for (TrackCandidate track : (List<TrackCandidate>) uniqueTracks) {
                                JSONArray cuesArray = new JSONArray();
                                for (TextCue cue : (List<TextCue>) track.cues) {
                                    cuesArray.put(new JSONObject().put("startMs", cue.startMs).put("endMs", cue.endMs).put("text", cue.text));
                                }
                                tracksArray.put(new JSONObject().put("language", track.language).put("provider", track.provider)
                                        .put("releaseName", track.releaseName).put("cues", cuesArray));
                            }
                            tracksObject.put("tracks", tracksArray);
                            File tracksFile = repository.cacheFile(mediaKey, season, episode);
                            FileIo.writeText(tracksFile, tracksObject.toString(), TextCharsets.DEFAULT);
                            // listFiles returns null when the directory cannot be listed, in which
                            // case pruning is skipped.
                            File[] files = repository.trackDir.listFiles();
                            if (files != null) {
                                ArrayList regularFiles = new ArrayList();
                                for (File file : files) {
                                    if (file.isFile()) {
                                        regularFiles.add(file);
                                    }
                                }
                                // Keep the first 24 files in sort order and delete the rest.
                                for (File file : (List<File>) Collections2.drop(Collections2.sortedWith(regularFiles, new SortComparator(0)), 24)) {
                                    file.delete();
                                }
                            }
                        } catch (Throwable e) {
                        }
                    } else {
                        // An answer with no tracks gives way to stored tracks when there are any.
                        SubtitleTrackResult cachedConfig2 = repository.readCachedTracks(mediaKey, season, episode);
                        if (cachedConfig2 != null) {
                            return cachedConfig2;
                        }
                    }
                    // The result returned holds only this run's tracks; the merged list is written
                    // to disk but not returned.
                    playerConfig = parsedConfig;
                }

                return playerConfig;
            }
        }
    }
}
