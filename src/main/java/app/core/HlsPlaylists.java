package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import kotlin.text.Charsets;

/**
 * All checks here block on network I/O, so callers must stay off the main thread. Results are
 * handed back through mainHandler.
 */
public abstract class HlsPlaylists {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread means queued jobs run one at a time, in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
    public static final AtomicBoolean isRunning = new AtomicBoolean(false);

    public static String extractAttribute(String line, String key) {
        String attribute = Pattern.quote(key);
        attribute.getClass();

        // The key must follow the start of the line, a comma, a space or a colon. So BANDWIDTH
        // does not match inside AVERAGE-BANDWIDTH. Pattern.quote makes any regex characters in the
        // key literal.
        Pattern pattern = Pattern.compile("(?:^|[, :])" + attribute + "=(?:\"([^\"]*)\"|([^,]*))", LogUtils.regexFlags(2));
        pattern.getClass();

        line.getClass();

        Matcher matcher = pattern.matcher(line);
        matcher.getClass();

        MatchResultWrapper matchResultWrapper = CoroutineHolder.findMatch(matcher, 0, line);
        // Returns null when the key does not appear in the line.
        if (matchResultWrapper == null) {
            return null;
        }

        String group = (String) ((MatchGroups) matchResultWrapper.groupValues()).get(1);
        // The quoted value is preferred; the unquoted value runs up to the next comma.
        if (Strings.isBlank(group)) group = (String) ((MatchGroups) matchResultWrapper.groupValues()).get(2);
        return Strings.trim(group).toString();
    }

    public static boolean isEncryptedPlaylist(String content) {
        return Strings.contains(content, "KEYFORMAT=\"COM.WIDEVINE", false) || Strings.contains(content, "KEYFORMAT=\"COM.APPLE", false) || Strings.contains(content, "METHOD=SAMPLE-AES", false) || Strings.contains(content, "METHOD=SAMPLE-AES-CTR", false);
    }

    public static void deliverResult(Callback callback, Object content) {
        // The work must run on the main thread, so calls from other threads are posted back to
        // mainHandler and re-enter here.
        if (ObjectUtils.isEqual(Looper.myLooper(), Looper.getMainLooper())) {
            Context context = (Context) callback.context;
            DownloadRequest downloadRequest = (DownloadRequest) callback.request;
            AtomicBoolean atomicBoolean = (AtomicBoolean) callback.completed;
            Function1 function1 = (Function1) callback.onResult;

            Throwable throwable = ResultSupport.exceptionOrNull(content);
            // A null throwable from o84.b is taken as success, and content is then used as the
            // resolved source.
            if (throwable == null) {
                MediaRequest layoutScope = (MediaRequest) content;
                DownloadValidator downloadValidator = DownloadValidator.INSTANCE;

                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();

                DownloadValidator.startDownload(applicationContext, downloadRequest, DownloadRequest.withSource(downloadRequest, layoutScope), new CompletionHandler(atomicBoolean, function1, 0));
            } else {
                // On failure the callback is completed through completeOnce with the same
                // completed flag the success path uses.
                DownloadValidator.completeOnce(atomicBoolean, function1, new Failure(throwable));
            }
        } else {
            DispatchTask dispatchTask = new DispatchTask(14, callback, content);
            mainHandler.post(dispatchTask);
        }
    }

    /** Hands result (a kotlin Result) to callback on the main thread, posting it there from other threads. */
    public static void deliverResult(Function1 callback, Object result) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.invoke(result);
        } else {
            mainHandler.post(() -> callback.invoke(result));
        }
    }

    /**
     * Resolves a web embed source into a direct HLS source in a hidden WebView session on activity
     * (see EmbedSession), whose end (DismissOrDestroyTask) starts the download of callback's request
     * or completes it with the failure. Runs on the main thread.
     */
    public static void openConnection(Activity activity, MediaRequest source, Callback callback) {
        new EmbedSession(activity, source, callback).start();
    }

    public static final String findHeaderValue(String name, Map headers) {
        Iterator iterator = ((Iterable) headers.entrySet()).iterator();
        Object entrySet;

        // Only the first key that matches is used. If its value is null or blank, the result is
        // null even when a later key also matches.
        do {
            if (!iterator.hasNext()) {
                entrySet = null;
                break;
            } else {
                entrySet = iterator.next();
            }
        } while (!StringUtils.equalsText((String) ((Map.Entry) entrySet).getKey(), name));

        Map.Entry entry = (Map.Entry) entrySet;
        if (entry != null) {
            String entryName = (String) entry.getValue();
            if (entryName != null && !Strings.isBlank(entryName)) {
                return entryName;
            }
        }

        return null;
    }

    public static ManifestResponse fetchPlaylist(String url, RequestHeaders headers) {
        try {
            HttpURLConnection connection = openConnection(url, headers, null);
            try {
                int code = connection.getResponseCode();
                BufferedReader reader = null;

                // Any status outside 200–299 fails the fetch, including 3xx responses that were
                // not followed.
                boolean success = 200 <= code && code < 300;
                if (!success) {
                    throw new IOException("Manifest request failed: " + connection.getResponseCode());
                }

                String contentType = connection.getContentType();
                if (contentType == null) {
                    contentType = "";
                }

                String find = contentType;
                Locale locale = Locale.US;

                locale.getClass();
                String lowercase = find.toLowerCase(locale);
                lowercase.getClass();

                // Rejects error or landing pages that servers send with a 2xx status.
                if (Strings.contains(lowercase, "html", false) || Strings.contains(lowercase, "json", false)) {
                    throw new IOException("Manifest request returned non-media content.");
                }

                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), Charsets.UTF_8));
                try {
                    StringBuilder builder = new StringBuilder();
                    char[] cBuffer = new char[8192];

                    // Read at most 512000 characters of the manifest.
                    while (builder.length() < 512000) {
                        int min = Math.min(8192, 512000 - builder.length());
                        int read = reader.read(cBuffer, 0, min);
                        if (read < 0) {
                            break;
                        }

                        builder.append(cBuffer, 0, read);
                    }

                    String content = builder.toString();
                    reader.close();

                    // The connection's own URL is the base that later relative entries are
                    // resolved against.
                    String link = connection.getURL().toString();
                    link.getClass();

                    ManifestResponse response = new ManifestResponse(content, link);
                    connection.disconnect();

                    return response;
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } catch (Throwable packaged) {
                        CloseHelper.closeFinally(reader, throwable);
                        throw packaged;
                    }
                }
            } catch (Throwable throwable) {
                connection.disconnect();
                throw throwable;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static Activity findActivity(Context context) {
        // Unwraps nested ContextWrappers until an Activity is found. Returns null when the chain
        // ends at a context that is not a wrapper.
        while (true) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            if (!(context instanceof ContextWrapper)) {
                return null;
            }

            Context base = ((ContextWrapper) context).getBaseContext();

            base.getClass();
            context = base;
        }
    }

    public static HttpURLConnection openConnection(String url, RequestHeaders headers, String range) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.getClass();

        HttpURLConnection urlConnection = (HttpURLConnection) connection;
        // Timeouts are in milliseconds: 12 s to connect and 15 s between reads.
        urlConnection.setInstanceFollowRedirects(true);
        urlConnection.setConnectTimeout(12000);
        urlConnection.setReadTimeout(15000);
        urlConnection.setRequestMethod("GET");
        urlConnection.setRequestProperty("Accept", "*/*");
        for (Map.Entry entry : (Iterable<Map.Entry>) (HeaderEntries) headers.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Headers with a blank key or blank value are dropped rather than sent empty.
            if (!Strings.isBlank(key) && !Strings.isBlank(value)) {
                urlConnection.setRequestProperty(key, value);
            }
        }

        String userAgent = urlConnection.getRequestProperty("User-Agent");

        // A browser User-Agent is added only when the caller supplied none, so a caller's value
        // always wins.
        if (userAgent == null || Strings.isBlank(userAgent)) {
            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Mobile Safari/537.36");
        }

        if (range != null) {
            urlConnection.setRequestProperty("Range", range);
        }

        return urlConnection;
    }

    public static boolean isSegmentReachable(String url, RequestHeaders headers, boolean required) {
        try {
            // A key probe asks for bytes 0-63 and any other probe asks for bytes 0-65535. Reading
            // stops at the limit even if the server ignores the Range header.
            int readLimit = required ? 64 : 65536;
            String format = "bytes=0-" + (readLimit - 1);
            HttpURLConnection connection = openConnection(url, headers, format);
            try {
                int code = connection.getResponseCode();
                boolean success = 200 <= code && code < 300;
                if (!success) {
                    connection.disconnect();
                    return false;
                }

                String contentType = connection.getContentType();
                if (contentType == null) {
                    contentType = "";
                }

                String findValue = contentType;
                Locale locale = Locale.US;

                locale.getClass();
                String lowercase = findValue.toLowerCase(locale);
                lowercase.getClass();

                // Text, HTML and JSON bodies count as unreachable even with a 2xx status.
                boolean isInvalidType = StringUtils.startsWith(lowercase, "text/", false) || Strings.contains(lowercase, "html", false) || Strings.contains(lowercase, "json", false);
                if (isInvalidType) {
                    connection.disconnect();
                    return false;
                }

                byte[] buffer = new byte[8192];
                int totalRead = 0;
                InputStream stream = connection.getInputStream();
                try {
                    while (true) {
                        if (totalRead < readLimit) {
                            int remainingLimit = readLimit - totalRead;
                            int min = Math.min(8192, remainingLimit);
                            int read = stream.read(buffer, 0, min);

                            if (read >= 0) {
                                totalRead += read;
                                continue;
                            }
                        }

                        CloseHelper.closeFinally(stream, null);

                        // A key must be between 16 and 64 bytes; other resources just need content.
                        boolean valid;
                        if (required) {
                            // Reading never passes 64 bytes, so in practice only the lower bound
                            // can fail.
                            valid = (16 <= totalRead) && (totalRead < 65);
                        } else {
                            valid = totalRead > 0;
                        }

                        connection.disconnect();
                        return valid;
                    }
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } catch (Throwable packaged) {
                        CloseHelper.closeFinally(stream, throwable);
                        throw packaged;
                    }
                }
            } catch (Throwable throwable) {
                connection.disconnect();
                throw throwable;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * An absolute target replaces the base. A relative one resolves against the base directory, so
     * .../a/master.m3u8 with v1/x.m3u8 gives .../a/v1/x.m3u8. Malformed input throws.
     */
    public static String resolveUrl(String baseUrl, String targetUrl) {
        try {
            URL url = new URL(baseUrl);
            URL absoluteUrl = new URL(url, targetUrl);
            String resolvedUrl = absoluteUrl.toString();

            resolvedUrl.getClass();
            return resolvedUrl;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Requires the web source tag, https, the exact host or one of its subdomains, and a movie or
     * tv embed path. Host and path are compared in lower case.
     */
    public static boolean isCinesrcEmbedUrl(MediaRequest layoutScope) {
        layoutScope.getClass();

        boolean isWeb = StringUtils.equalsText(layoutScope.type, "cinesrc_web");
        if (!isWeb) {
            return false;
        }

        Object components;
        try {
            components = Uri.parse(layoutScope.url);
        } catch (Throwable throwable) {
            components = new Failure(throwable);
        }

        // A Uri.parse failure is treated the same as a non-matching URL.
        Uri uri = (Uri) (components instanceof Failure ? null : components);
        if (uri == null) {
            return false;
        }

        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        Locale locale = Locale.US;
        host = Checks.toLowerCase(locale, host, locale);

        String path = uri.getPath();
        if (path == null) {
            path = "";
        }

        locale = Locale.US;
        locale.getClass();

        String lowerPath = path.toLowerCase(locale);
        lowerPath.getClass();

        return StringUtils.equalsText(uri.getScheme(), "https") && (host.equals("cinesrc.st") || StringUtils.endsWith(host, ".cinesrc.st", false)) && (StringUtils.startsWith(lowerPath, "/embed/movie/", false) || StringUtils.startsWith(lowerPath, "/embed/tv/", false));
    }

    public static boolean isMultivariantPlaylistValid(String url, RequestHeaders headers) {
        ManifestResponse response = fetchPlaylist(url, headers);

        String text = response.content;
        Locale locale = Locale.US;
        locale.getClass();
        String uppercase = text.toUpperCase(locale);
        uppercase.getClass();

        // The manifest is uppercased before these checks, so tags are matched regardless of case.
        if (StringUtils.startsWith(uppercase, "#EXTM3U", false) && Strings.contains(uppercase, "#EXT-X-STREAM-INF", false) && !Strings.contains(uppercase, "KEYFORMAT=\"COM.WIDEVINE", false) && !Strings.contains(uppercase, "KEYFORMAT=\"COM.APPLE", false) && !Strings.contains(uppercase, "METHOD=SAMPLE-AES", false) && !Strings.contains(uppercase, "METHOD=SAMPLE-AES-CTR", false)) {
            IterableWrapper textIterator = new IterableWrapper(text, 4);

            MappingSequence streamInfoSequence = new MappingSequence(textIterator, VariantLineMapper.INSTANCE);
            List lines = Sequences.toList(streamInfoSequence);
            List rawVariants = new ArrayList();

            int lineIndex = 0;
            for (Object lineObj : (Iterable) lines) {
                int currentIdx = lineIndex + 1;
                // Guards the line counter against int overflow.
                if (lineIndex < 0) {
                    AppUtils.throwIndexOverflow();
                    throw null;
                }

                String line = (String) lineObj;
                if (StringUtils.startsWith(line, "#EXT-X-STREAM-INF", true)) {
                    // The variant URI is the next line that is neither blank nor a tag.
                    Object nextValidLine = null;

                    for (Object item : (Iterable) Collections2.drop((Iterable) lines, currentIdx)) {
                        String l = (String) item;
                        if (!Strings.isBlank(l) && !StringUtils.startsWith(l, "#", false)) {
                            nextValidLine = item;
                            break;
                        }
                    }

                    String variantUrl = (String) nextValidLine;
                    if (variantUrl != null) {
                        String codecs = extractAttribute(line, "CODECS");
                        if (codecs == null) {
                            codecs = "";
                        }

                        locale = Locale.US;
                        locale.getClass();
                        String lowercaseCodecs = Checks.toLowerCase(locale, codecs, locale);

                        String bandwidthStr = extractAttribute(line, "BANDWIDTH");
                        long bandwidth = 0L;
                        if (bandwidthStr != null) {
                            Long parsed = StringUtils.toLongOrNull(bandwidthStr);
                            // An unparsable BANDWIDTH counts as 0.
                            if (parsed != null) bandwidth = parsed;
                        }

                        String resolved = resolveUrl(response.url, variantUrl);
                        // A variant without CODECS counts as AVC compatible.
                        boolean hasAvc = Strings.isBlank(lowercaseCodecs) || Strings.contains(lowercaseCodecs, "avc1", false) || Strings.contains(lowercaseCodecs, "avc3", false);
                        if (hasAvc) {
                            rawVariants.add(new Variant(bandwidth, resolved, true));
                        } else {
                            rawVariants.add(new Variant(bandwidth, resolved, false));
                        }
                    }
                }

                lineIndex = currentIdx;
            }

            HashSet seenUrls = new HashSet();
            List uniqueVariants = new ArrayList();

            // Duplicate URLs keep only their first occurrence.
            for (Object variantObj : rawVariants) {
                if (seenUrls.add(((Variant) variantObj).url)) {
                    uniqueVariants.add(variantObj);
                }
            }

            ComparatorFactory comparatorFactory = new ComparatorFactory(17);
            List sortedVariants = Collections2.sortedWith(uniqueVariants, new ComparatorAdapter(comparatorFactory, 11));

            if (!sortedVariants.isEmpty()) {
                // At most four variants are probed, in sorted order. The first variant that
                // validates decides the result, and the rest are never tried.
                for (Object vObj : (Iterable) Collections2.take((Iterable) sortedVariants, 4)) {
                    Object validResult;

                    try {
                        validResult = isMediaPlaylistValid(((Variant) vObj).url, headers);
                    } catch (Throwable throwable) {
                        validResult = new Failure(throwable);
                    }

                    Object safeResult = validResult;
                    // A thrown error counts as an invalid variant instead of aborting the whole
                    // check.
                    safeResult = safeResult instanceof Failure ? Boolean.FALSE : safeResult;

                    if ((Boolean) safeResult) {
                        IterableWrapper nextTextIterator = new IterableWrapper(text, 4);

                        MappingSequence nextMediaInfoSequence = new MappingSequence(nextTextIterator, MediaLineMapper.INSTANCE);
                        FilteringSequence nextFilteredSequence = new FilteringSequence(nextMediaInfoSequence, true, new LineFilter(14));
                        FilteringSequence nextValidSequence = Sequences.filter(nextFilteredSequence, new LineFilter(15));

                        UrlResolver entryBuilder = new UrlResolver(response, 10);
                        MappingSequence mappedSequence = new MappingSequence(nextValidSequence, entryBuilder);
                        List mediaEntries = Sequences.toList(Sequences.distinct(mappedSequence));

                        // With no extra media entries, one valid variant is enough.
                        if (mediaEntries.isEmpty()) {
                            return true;
                        }

                        // At most four media entries are probed, and any one that validates is
                        // enough.
                        for (Object mediaObj : (Iterable) Collections2.take((Iterable) mediaEntries, 4)) {
                            String mediaUrl = (String) mediaObj;
                            Object mediaValidResult;

                            try {
                                mediaValidResult = isMediaPlaylistValid(mediaUrl, headers);
                            } catch (Throwable throwable) {
                                mediaValidResult = new Failure(throwable);
                            }

                            Object safeMediaResult = mediaValidResult;
                            safeMediaResult = safeMediaResult instanceof Failure ? Boolean.FALSE : safeMediaResult;

                            if ((Boolean) safeMediaResult) {
                                return true;
                            }
                        }

                        return false;
                    }
                }
            }
        }

        return false;
    }

    public static boolean isMediaPlaylistValid(String url, RequestHeaders headers) {
        ManifestResponse response = fetchPlaylist(url, headers);
        String text = response.content;

        String resolvedUrl = response.url;
        Locale locale = Locale.US;
        locale.getClass();
        String uppercase = text.toUpperCase(locale);
        uppercase.getClass();

        // Requires #EXT-X-ENDLIST, so a live playlist without an end tag fails. Cheap text checks
        // run before any network probe.
        if (StringUtils.startsWith(uppercase, "#EXTM3U", false) && Strings.contains(uppercase, "#EXTINF", false) && Strings.contains(uppercase, "#EXT-X-ENDLIST", false) && !Strings.contains(uppercase, "KEYFORMAT=\"COM.WIDEVINE", false) && !Strings.contains(uppercase, "KEYFORMAT=\"COM.APPLE", false) && !Strings.contains(uppercase, "METHOD=SAMPLE-AES", false) && !Strings.contains(uppercase, "METHOD=SAMPLE-AES-CTR", false)) {
            RegexHolder durationRegex = new RegexHolder("(?im)^#EXTINF:([0-9]+(?:\\.[0-9]+)?)");
            MatchSequence durationSequence = RegexHolder.findAll(durationRegex, text);

            MatchIterator matchIter = new MatchIterator(durationSequence);
            double totalDuration = 0.0;

            while (matchIter.hasNext()) {
                MatchResultWrapper matchResult = (MatchResultWrapper) matchIter.next();
                String durationStr = (String) ((MatchGroups) matchResult.groupValues()).get(1);
                durationStr.getClass();

                Double duration = null;
                try {
                    if (NumberChecks.isValidDouble(durationStr)) {
                        duration = Double.parseDouble(durationStr);
                    }
                } catch (NumberFormatException e) {
                    // Ignore parse errors
                }

                double durationValue = 0.0;
                // An unparsable duration adds 0 s rather than failing the playlist.
                durationValue = duration != null ? duration : durationValue;
                totalDuration += durationValue;
            }

            // Needs at least 300 s in total: 50 segments of 6.0 s pass, 49 give 294 s and fail.
            if (totalDuration < 300.0) {
                return false;
            }

            IterableWrapper textWrapper = new IterableWrapper(text, 4);

            MappingSequence keySequence = new MappingSequence(textWrapper, KeyLineMapper.INSTANCE);
            FilteringSequence validKeySequence = new FilteringSequence(keySequence, true, new LineFilter(16));

            List keyLines = Sequences.toList(validKeySequence);
            // Every key line must pass, so one unsupported method rejects the whole playlist.
            for (Object lineObj : (Iterable) keyLines) {
                String line = (String) lineObj;
                String method = extractAttribute(line, "METHOD");
                if (method == null) {
                    method = "";
                }

                locale = Locale.US;
                locale.getClass();
                String upperMethod = method.toUpperCase(locale);
                upperMethod.getClass();

                // Only unencrypted or AES-128 with a reachable key is accepted.
                if (!upperMethod.equals("NONE")) {
                    if (!upperMethod.equals("AES-128")) {
                        return false;
                    }

                    String keyUri = extractAttribute(line, "URI");
                    if (keyUri == null) {
                        return false;
                    }

                    String keyResolvedUrl = resolveUrl(resolvedUrl, keyUri);
                    if (!isSegmentReachable(keyResolvedUrl, headers, true)) {
                        return false;
                    }
                }
            }

            Function1 mapLineMapper = MapLineMapper.INSTANCE;
            Iterator mapIterator = new LineIterator(text);
            Object mapLine = null;
            while (mapIterator.hasNext()) {
                Object item = mapLineMapper.invoke(mapIterator.next());
                String line = (String) item;
                // Only the first #EXT-X-MAP is probed. A map tag without a URI is ignored.
                if (StringUtils.startsWith(line, "#EXT-X-MAP", true)) {
                    mapLine = item;
                    break;
                }
            }

            String mapLineStr = (String) mapLine;
            if (mapLineStr != null) {
                String mapUri = extractAttribute(mapLineStr, "URI");
                if (mapUri != null) {
                    String resolvedMapUrl = resolveUrl(resolvedUrl, mapUri);
                    boolean reachable = isSegmentReachable(resolvedMapUrl, headers, false);
                    if (!reachable) {
                        return false;
                    }
                }
            }

            Function1 segmentLineMapper = SegmentLineMapper.INSTANCE;
            Iterator segmentIterator = new LineIterator(text);
            Object firstSegment = null;
            while (segmentIterator.hasNext()) {
                Object item = segmentLineMapper.invoke(segmentIterator.next());
                String line = (String) item;
                if (!Strings.isBlank(line) && !StringUtils.startsWith(line, "#", false)) {
                    firstSegment = item;
                    break;
                }
            }

            String segmentLine = (String) firstSegment;
            if (segmentLine == null) {
                return false;
            }

            // Only the first segment is probed; later segments are never checked.
            String segmentUrl = resolveUrl(resolvedUrl, segmentLine);
            boolean segmentReachable = isSegmentReachable(segmentUrl, headers, false);
            return segmentReachable;
        }

        return false;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
