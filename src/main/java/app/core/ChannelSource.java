package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

public class ChannelSource {

    private static final long PREFERRED_URL_TTL_MS = 604_800_000L;

    private static final int MAX_BRIGHTCOVE_REFS_FROM_ONE_CHANNEL = 3;
    private static final int MAX_HTML_PAGE_QUEUE_SIZE = 7;
    private static final int MAX_JS_BUNDLES_PER_PAGE = 6;

    private static final int MAX_FAILED_URLS_PER_CHANNEL = 8;

    private static final int MIN_MPEGTS_BYTES = 188 * 3;

    private static final String SHARED_PREFS_NAME = "madflix_stream_cache_v112";

    private static final String USER_AGENT =
            "Mozilla/5.0 (Linux; Android 13; SmartTV) "
            + "AppleWebKit/537.36 Chrome/126.0 Mobile Safari/537.36 STREAMBOX/2.1 Stable";

    private static final long FAILED_URL_TTL_MS = 6L * 60L * 60L * 1000L;

    public static final int[] SYNC_OFFSETS = {188, 192, 204};

    public final SharedPreferences prefs;
    public final ConcurrentHashMap resultCache;
    public final ConcurrentHashMap<String, ManifestProfile> urlCache;
    public final CookieManager cookieManager;

    public ChannelSource(Context context) {
        prefs = context.getSharedPreferences(
                SHARED_PREFS_NAME,
                Context.MODE_PRIVATE
        );

        resultCache = new ConcurrentHashMap<>();
        urlCache = new ConcurrentHashMap<>();

        cookieManager = new CookieManager(
                null,
                CookiePolicy.ACCEPT_ALL
        );

        try {
            CookieHandler.setDefault(cookieManager);
        } catch (Throwable ignored) {
        }
    }

    public static String resolveUrl(
            String pageUrl,
            String relativeUrl
    ) {
        try {
            if (StringUtils.startsWith(
                    relativeUrl,
                    "//",
                    false
            )) {
                return Uri.parse(pageUrl)
                        .getScheme()
                        + ":"
                        + relativeUrl;
            }

            if (isHttpUrl(relativeUrl)) {
                return relativeUrl;
            }

            return new URL(
                    new URL(pageUrl),
                    relativeUrl
            ).toString();

        } catch (Exception error) {
            return null;
        }
    }

    public static String cleanUrl(String rawUrl) {
        String cleanedUrl =
                Strings.trim(
                        StringUtils.replace(
                                StringUtils.replace(
                                        rawUrl,
                                        "\\u0026",
                                        "&",
                                        false
                                ),
                                "&amp;",
                                "&",
                                false
                        )
                ).toString();

        return Strings.trimEndChars(
                cleanedUrl,
                ')', ']', '}',
                ',', ';'
        );
    }

    public static List extractBrightcoveRefs(String text) {
        int flags = RegexFlags.ensureUnicodeCase(2);

        if (Strings.isBlank(text)) {
            return EmptyListValue.INSTANCE;
        }

        String normalizedText =
                StringUtils.replace(
                        StringUtils.replace(text, "\\/", "/", false),
                        "&amp;",
                        "&",
                        false
                );

        Collection brightcoveRefs = new LinkedHashSet<>();

        // Full player URLs carry account, player and video id in one match.
        LazySequence playerUrlMatches = TextRegex.findAll(
                new TextRegex(
                        "https?://players\\.brightcove\\.net/(\\d+)/([^/\\s?\\\"']+)_default/index\\.html\\?[^\\s\\\"'<>]*videoId=([^&\\s\\\"'<>]+)",
                        SetHelpers.setOf(MatchOption.IGNORE_CASE)
                ),
                normalizedText
        );
        SequenceIterator playerUrlIterator = new SequenceIterator(playerUrlMatches);

        while (playerUrlIterator.hasNext()) {
            RegexMatch match = (RegexMatch) playerUrlIterator.next();

            brightcoveRefs.add(new BrightcoveRef(
                    (String) ((GroupValueList) match.groupValues()).get(1),
                    (String) ((GroupValueList) match.groupValues()).get(2),
                    cleanUrl((String) ((GroupValueList) match.groupValues()).get(3))
            ));
        }

        // Embedded players describe themselves through data-* attributes.
        Pattern accountPattern = Pattern.compile("data-account\\s*=\\s*[\\\"'](\\d+)[\\\"']", flags);
        Matcher accountMatcher = accountPattern.matcher(normalizedText);
        RegexMatch accountMatch = MatcherUtils.matchAt(accountMatcher, 0, normalizedText);
        String videoId = null;
        String accountId;

        if (accountMatch != null) {
            accountId = (String) ListUtils.getOrNull(1, accountMatch.groupValues());
        } else {
            accountId = null;
        }

        Pattern playerPattern = Pattern.compile("data-player\\s*=\\s*[\\\"']([^\\\"']+)[\\\"']", flags);
        Matcher playerMatcher = playerPattern.matcher(normalizedText);
        RegexMatch playerMatch = MatcherUtils.matchAt(playerMatcher, 0, normalizedText);
        String playerId;

        if (playerMatch != null) {
            playerId = (String) ListUtils.getOrNull(1, playerMatch.groupValues());
        } else {
            playerId = null;
        }

        Pattern videoPattern = Pattern.compile("data-video-id\\s*=\\s*[\\\"']([^\\\"']+)[\\\"']", flags);
        Matcher videoMatcher = videoPattern.matcher(normalizedText);
        RegexMatch videoMatch = MatcherUtils.matchAt(videoMatcher, 0, normalizedText);
        String directVideoId;

        if (videoMatch != null
                && (directVideoId = (String) ListUtils.getOrNull(1, videoMatch.groupValues())) != null) {
            videoId = directVideoId;
        } else {
            Pattern referencePattern = Pattern.compile("data-reference-id\\s*=\\s*[\\\"']([^\\\"']+)[\\\"']", flags);
            Matcher referenceMatcher = referencePattern.matcher(normalizedText);
            RegexMatch referenceMatch = MatcherUtils.matchAt(referenceMatcher, 0, normalizedText);

            if (referenceMatch != null) {
                String referenceId = (String) ListUtils.getOrNull(1, referenceMatch.groupValues());

                if (referenceId != null) {
                    videoId = "ref:".concat(referenceId);
                }
            }
        }

        if (accountId != null && !Strings.isBlank(accountId)
                && playerId != null && !Strings.isBlank(playerId)
                && videoId != null && !Strings.isBlank(videoId)) {
            brightcoveRefs.add(new BrightcoveRef(accountId, playerId, videoId));
        }

        return ListUtils.toList(brightcoveRefs);
    }

    public static String failureKey(String channelId, String urlValue) {
        int hashCode = urlValue.hashCode();
        RadixCheck.check(16);

        return StringConcat.concat(
                "fail_",
                channelId,
                "_",
                RadixFormat.format(16, hashCode & 0xffffffffL)
        );
    }

    public static String fetchBody(
            String urlValue,
            String referer,
            int maxBytes,
            Map extraHeaders
    ) {
        try {
            if (!isHttpUrl(urlValue)) {
                return "";
            }

            HeaderedUrl headeredUrl = parseHeaderedUrl(urlValue);
            LinkedHashMap headers = headeredUrl.headers;

            String headerReferer = (String) headers.get("Referer");
            if (headerReferer == null) {
                headerReferer = "";
            }
            if (!Strings.isBlank(headerReferer)) {
                referer = headerReferer;
            }

            String headerUserAgent = (String) headers.get("User-Agent");
            if (headerUserAgent == null) {
                headerUserAgent = "";
            }
            String userAgent = Strings.isBlank(headerUserAgent) ? USER_AGENT : headerUserAgent;

            URLConnection urlConnection = new URL(headeredUrl.url).openConnection();
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            connection.setConnectTimeout(3_500);
            connection.setReadTimeout(5_500);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setRequestProperty("Accept", "*/*");
            connection.setRequestProperty("Accept-Language", "ar,en-US;q=0.9,en;q=0.8");
            connection.setRequestProperty("Connection", "keep-alive");

            if (!Strings.isBlank(referer)) {
                connection.setRequestProperty("Referer", referer);
            }

            String origin = (String) headers.get("Origin");
            if (origin != null && !Strings.isBlank(origin)) {
                connection.setRequestProperty("Origin", origin);
            }

            // Small reads only ask the server for the bytes they will keep.
            if (maxBytes <= 98_304) {
                connection.setRequestProperty("Range", "bytes=0-" + (maxBytes - 1));
            }

            for (Map.Entry entry : (Set<Map.Entry>) extraHeaders.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();

                if (!Strings.isBlank(value)) {
                    connection.setRequestProperty(key, value);
                }
            }

            try {
                int responseCode = connection.getResponseCode();

                if (responseCode < 200 || responseCode >= 300) {
                    return "";
                }

                InputStream inputStream = connection.getInputStream();
                String body;

                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(Math.min(maxBytes, 65_536));
                    byte[] buffer = new byte[8_192];
                    int read;

                    for (int total = 0; total < maxBytes; total += read) {
                        read = inputStream.read(buffer, 0, Math.min(8_192, maxBytes - total));

                        if (read <= 0) {
                            break;
                        }

                        stream.write(buffer, 0, read);
                    }

                    body = stream.toString(TextCharsets.UTF_8.name());
                } catch (Throwable error) {
                    MiscUtils.closeFinally(inputStream, error);
                    throw error;
                }

                MiscUtils.closeFinally(inputStream, null);
                return body;
            } catch (Exception error) {
                return "";
            } finally {
                connection.disconnect();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static boolean hasResolvableUrl(Channel channel) {
        Iterable pageUrls = (Iterable) channel.resolverPageUrls;

        for (String pageUrl : (Iterable<String>) pageUrls) {
            if (StreamLinks.isAllowedPage(pageUrl)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isMpegTs(
            byte[] bytes
    ) {
        if (bytes.length
                < MIN_MPEGTS_BYTES) {

            return false;
        }

        int limit =
                Math.min(
                        bytes.length - 1,
                        512
                );

        for (int index = 0;
                index <= limit;
                index++) {

            if ((bytes[index] & 0xff)
                    != 0x47) {
                continue;
            }

            // A sync byte repeated twice at one packet size marks a transport stream.
            for (int offset
                    : SYNC_OFFSETS) {

                int next =
                        index + offset;

                int afterNext =
                        next + offset;

                if (afterNext < bytes.length
                        && (bytes[next] & 0xff) == 0x47
                        && (bytes[afterNext] & 0xff) == 0x47) {

                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isHlsSegmentTag(
            String content
    ) {
        return Strings.contains(
                content,
                "#EXTINF",
                true
        )
                || Strings.contains(
                        content,
                        "#EXT-X-PART",
                        true
                )
                || Strings.contains(
                        content,
                        "#EXT-X-MAP",
                        true
                )
                || Strings.contains(
                        content,
                        "#EXT-X-PRELOAD-HINT",
                        true
                );
    }

    public static int scoreUrl(Channel channel, String urlValue) {
        String normalizedUrl =
                urlValue.toLowerCase(Locale.ROOT);

        boolean isOriginalUrl =
                channel.streamUrls.contains(urlValue);

        int score = 0;

        if (isOriginalUrl) {
            score += 180;
        }

        if (StringUtils.startsWith(
                normalizedUrl,
                "https://",
                false
        )) {
            score += 60;
        }

        if (normalizedUrl.contains("master")
                || normalizedUrl.contains("adaptive")) {

            score += 130;
        }

        if (normalizedUrl.contains("index.m3u8")
                || normalizedUrl.contains(
                        "playlist.m3u8"
                )) {

            score += 40;
        }

        if (normalizedUrl.contains("1080")
                || normalizedUrl.contains("fullhd")
                || normalizedUrl.contains("fhd")) {

            score += 180;
        }

        if (normalizedUrl.contains("720")
                || normalizedUrl.contains("-hd")
                || normalizedUrl.contains("/hd")) {

            score += 100;
        }

        if (normalizedUrl.contains("bitmovin")
                || normalizedUrl.contains("akamai")
                || normalizedUrl.contains(
                        "cloudfront"
                )
                || normalizedUrl.contains(
                        "edgenext"
                )) {

            score += 55;
        }

        if (normalizedUrl.contains("360")
                || normalizedUrl.contains("240")
                || normalizedUrl.contains("low")
                || normalizedUrl.contains("mobile")) {

            score -= 280;
        }

        if (normalizedUrl.contains("test")) {

            score -= 200;
        }

        String requiredToken = "";

        switch (channel.id) {
            case "rotana_cinema":
                requiredToken =
                        "cinema-ksa";

                break;

            case "eg_rotanacinemaegypt_eg":
                requiredToken =
                        "cinema-masr";

                break;

            case "rotana_drama":
                requiredToken =
                        "drama";

                break;

            case "rotana_clip":
                requiredToken =
                        "clip";

                break;

            case "rotana_classic":
                requiredToken =
                        "classic";

                break;

            case "rotana_comedy":
                requiredToken =
                        "comedy";

                break;

            case "rotana_music":
                requiredToken =
                        "music";

                break;

            case "rotana_khalijia":
                requiredToken =
                        "khalij";

                break;

            case "rotana_alresalah":
                requiredToken =
                        "resalah";

                break;

            case "rotana_lbc":
                requiredToken =
                        "lbc";

                break;

            case "rotana_aflam_plus":
                requiredToken =
                        "aflam";

                break;

            case "rotana_kids":
                requiredToken =
                        "kids";

                break;

            case "rotana_hd":
                requiredToken =
                        "live-hd";

                break;

            default:
                requiredToken = "";
        }

        if (!Strings.isBlank(requiredToken)) {

            if (normalizedUrl.contains(
                    requiredToken
            )) {
                score += 900;
            }

            // A URL naming another channel's token most likely belongs to that channel.
            Iterable channelTokens =
                    (Iterable) ArrayHelpers.listOf(
                            new String[]{
                                    "cinema-ksa", "cinema-masr", "classic", "comedy", "drama",
                                    "khalij", "lbc", "clip", "music", "resalah", "aflam", "kids", "live-hd"
                            }
                    );

            for (Object channelToken : channelTokens) {
                if (!Objects.equals(channelToken, requiredToken)
                        && normalizedUrl.contains(
                                (String) channelToken
                        )) {

                    score -= 650;

                    break;
                }
            }

            if (normalizedUrl.contains(
                    "rotana"
            )) {
                score += 100;
            }
        }

        return score;
    }

    public static ManifestProfile probeSegment(String segmentUrl, String referer) {
        try {
            if (!isHttpUrl(segmentUrl)) {
                return null;
            }

            HeaderedUrl headeredUrl = parseHeaderedUrl(segmentUrl);
            LinkedHashMap headers = headeredUrl.headers;

            String headerReferer = (String) headers.get("Referer");
            String headerUserAgent = "";
            if (headerReferer == null) {
                headerReferer = "";
            }
            if (!Strings.isBlank(headerReferer)) {
                referer = headerReferer;
            }

            String storedUserAgent = (String) headers.get("User-Agent");
            if (storedUserAgent != null) {
                headerUserAgent = storedUserAgent;
            }
            String userAgent = Strings.isBlank(headerUserAgent) ? USER_AGENT : headerUserAgent;

            URLConnection urlConnection = new URL(headeredUrl.url).openConnection();
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            connection.setConnectTimeout(3_500);
            connection.setReadTimeout(5_500);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setRequestProperty("Accept", "video/mp2t,video/*;q=0.9,*/*;q=0.5");
            connection.setRequestProperty("Connection", "close");

            if (!Strings.isBlank(referer)) {
                connection.setRequestProperty("Referer", referer);
            }

            String origin = (String) headers.get("Origin");
            if (origin != null && !Strings.isBlank(origin)) {
                connection.setRequestProperty("Origin", origin);
            }

            try {
                int responseCode = connection.getResponseCode();

                if (responseCode < 200 || responseCode >= 300) {
                    return null;
                }

                InputStream inputStream = connection.getInputStream();
                byte[] bytes;

                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(65_536);
                    byte[] buffer = new byte[4_096];

                    // Stop reading as soon as the head of the data looks like a transport stream.
                    while (stream.size() < 65_536) {
                        int read = inputStream.read(buffer, 0, Math.min(4_096, 65_536 - stream.size()));

                        if (read <= 0) {
                            break;
                        }

                        stream.write(buffer, 0, read);

                        if (isMpegTs(stream.toByteArray())) {
                            break;
                        }
                    }

                    bytes = stream.toByteArray();
                } catch (Throwable error) {
                    MiscUtils.closeFinally(inputStream, error);
                    throw error;
                }

                MiscUtils.closeFinally(inputStream, null);
                return new ManifestProfile(isMpegTs(bytes));
            } catch (Exception error) {
                return null;
            } finally {
                connection.disconnect();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static boolean isBlockedHost(String urlValue) {
        Object hostResult;

        try {
            String host =
                    new URL(
                            Strings.substringBefore(
                                    urlValue,
                                    '|'
                            )
                    ).getHost();

            hostResult =
                    StringUtils.endsWith(
                            host,
                            ".elahmad.store",
                            false
                    );
        } catch (Throwable error) {
            hostResult = new FailureResult(error);
        }

        return (Boolean) (hostResult instanceof FailureResult
                ? Boolean.FALSE
                : hostResult);
    }

    public static boolean isHttpUrl(String urlValue) {
        String cleanedUrl =
                Strings.trim(
                        Strings.substringBefore(
                                urlValue,
                                '|'
                        )
                ).toString();

        return StringUtils.startsWith(
                cleanedUrl,
                "https://",
                true
        )
                || StringUtils.startsWith(
                        cleanedUrl,
                        "http://",
                        true
                );
    }

    public static boolean isRotanaChannel(Channel channel) {
        return Strings.contains(channel.id, "rotana", true)
                || Strings.contains(channel.category, "rotana", true)
                || Strings.contains(channel.nameAr, "\u0631\u0648\u062a\u0627\u0646\u0627", true);
    }

    // Request headers may follow the URL after '|' as key=value pairs joined by '&'.
    public static HeaderedUrl parseHeaderedUrl(String rawUrl) {
        String requestUrl = Strings.trim(Strings.substringBefore(rawUrl, '|')).toString();
        LinkedHashMap headers = new LinkedHashMap<>();
        String headerPart = Strings.substringAfter('|', rawUrl, "");

        Iterable parts = (Iterable) Strings.split(headerPart, new char[]{'&'}, 0, 6);
        ArrayList nonBlankParts = new ArrayList<>();

        for (Object part : parts) {
            if (!Strings.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }

        int size = nonBlankParts.size();

        for (int index = 0; index < size; index++) {
            String part = (String) nonBlankParts.get(index);
            String key = Strings.trim(Strings.substringBefore(part, '=')).toString();
            Locale locale = Locale.US;
            String normalizedKey = StringOps.lowerCase(locale, key, locale);
            String value = Strings.trim(Strings.substringAfter('=', part, "")).toString();

            Object decodedResult;
            try {
                decodedResult = URLDecoder.decode(value, TextCharsets.UTF_8.name());
            } catch (Throwable error) {
                decodedResult = new FailureResult(error);
            }

            String decodedValue = decodedResult instanceof FailureResult ? value : (String) decodedResult;

            switch (normalizedKey) {
                case "origin":
                    headers.put("Origin", decodedValue);
                    break;

                case "useragent":
                case "user-agent":
                    headers.put("User-Agent", decodedValue);
                    break;

                case "referer":
                case "referrer":
                    headers.put("Referer", decodedValue);
                    break;

                default:
                    break;
            }
        }

        return new HeaderedUrl(requestUrl, headers);
    }

    public final void saveUrls(
            String cacheKey,
            List urlList
    ) {
        prefs.edit()
                .putString(
                        StringOps.concat(cacheKey, "_urls"),
                        ListUtils.joinToString(
                                (Iterable) urlList,
                                "\n",
                                null,
                                null,
                                null,
                                62
                        )
                )
                .putLong(
                        StringOps.concat(cacheKey, "_time"),
                        System.currentTimeMillis()
                )
                .apply();
    }

    public final boolean isCacheExpired(
            String cacheKey
    ) {
        long cachedAt =
                prefs.getLong(
                        cacheKey + "_time",
                        0L
                );

        return cachedAt <= 0L
                || System.currentTimeMillis()
                        - cachedAt
                        > 45 * 60_000L;
    }

    public final List loadCachedUrls(String cacheKey) {
        if (isCacheExpired(cacheKey)) {
            return EmptyListValue.INSTANCE;
        }

        String storedUrls = prefs.getString(cacheKey + "_urls", "");
        String urlText = storedUrls != null ? storedUrls : "";

        SourceSequence lines = new SourceSequence(urlText, 4);
        MappingSequence trimmedLines = new MappingSequence(lines, LineTrimmer.INSTANCE);

        return SequenceOps.toList(new FilteredSequence(trimmedLines, true, NonBlankFilter.INSTANCE));
    }

    public final List collectCandidates(Channel channel) {
        Iterable pageUrls = (Iterable) channel.resolverPageUrls;
        ArrayList allowedPageUrls = new ArrayList<>();

        for (Object pageUrl : pageUrls) {
            if (StreamLinks.isAllowedPage((String) pageUrl)) {
                allowedPageUrls.add(pageUrl);
            }
        }

        Iterable resolvableUrls = (Iterable) ListUtils.take(allowedPageUrls, 2);

        Function1 resolve = new FunctionRef(
                1,
                StreamLinks.INSTANCE,
                StreamLinks.class,
                "resolve",
                "resolve(Ljava/lang/String;)Ljava/util/List;",
                0,
                5
        );

        // The first page that resolves to any streams wins.
        Iterator iterator = resolvableUrls.iterator();
        Object resolved;

        do {
            if (!iterator.hasNext()) {
                resolved = null;
                break;
            }

            resolved = resolve.invoke(iterator.next());
        } while (((Collection) resolved).isEmpty());

        List firstResolvedUrls = (List) resolved;

        Collection resolvedUrls = (Collection) (firstResolvedUrls == null
                ? EmptyListValue.INSTANCE
                : firstResolvedUrls);

        return ListUtils.take(
                (Iterable) filterAndSort(
                        channel,
                        ListUtils.plus((Iterable) channel.streamUrls, resolvedUrls)
                ),
                MAX_FAILED_URLS_PER_CHANNEL
        );
    }

    public final List extractHtmlSources(String text, String baseUrl) {
        if (Strings.isBlank(text)) {
            return EmptyListValue.INSTANCE;
        }

        String normalizedText =
                StringUtils.replace(
                        StringUtils.replace(
                                StringUtils.replace(
                                        StringUtils.replace(
                                                StringUtils.replace(text, "\\/", "/", false),
                                                "\\u0026", "&", false),
                                        "\\u003a", ":", true),
                                "\\u002f", "/", true),
                        "&amp;", "&", false);

        MatchOption ignoreCase = MatchOption.IGNORE_CASE;

        ConcatSequence sourceUrls = SequenceOps.plus(
                SequenceOps.map(
                        TextRegex.findAll(
                                new TextRegex(
                                        "<(?:video|source)[^>]+src\\s*=\\s*[\\\"']([^\\\"']+)[\\\"']",
                                        SetHelpers.setOf(ignoreCase)
                                ),
                                normalizedText
                        ),
                        new SourceUrlMapper(this, baseUrl, 9)
                ),
                SequenceOps.map(
                        TextRegex.findAll(
                                new TextRegex(
                                        "[\\\"'](?:file|src|url|hls|dash|manifest|playbackUrl|streamUrl|videoUrl)[\\\"']\\s*:\\s*[\\\"']([^\\\"']+)[\\\"']",
                                        SetHelpers.setOf(ignoreCase)
                                ),
                                normalizedText
                        ),
                        new SourceUrlMapper(this, baseUrl, 10)
                )
        );

        UrlStep sourceFilter = new UrlStep(2);
        FilteredSequence filteredUrls = new FilteredSequence(sourceUrls, true, sourceFilter);

        FunctionRef httpFilter = new FunctionRef(
                1, this, ChannelSource.class, "isHttpUrl", "isHttpUrl(Ljava/lang/String;)Z", 0, 6);

        return SequenceOps.toList(SequenceOps.distinct(new FilteredSequence(filteredUrls, true, httpFilter)));
    }

    public final List extractManifestUrls(String text, String baseUrl) {
        if (Strings.isBlank(text)) {
            return EmptyListValue.INSTANCE;
        }

        String normalizedText =
                StringUtils.replace(
                        StringUtils.replace(
                                StringUtils.replace(
                                        StringUtils.replace(
                                                StringUtils.replace(
                                                        StringUtils.replace(
                                                                StringUtils.replace(
                                                                        StringUtils.replace(
                                                                                StringUtils.replace(
                                                                                        StringUtils.replace(text, "\\/", "/", false),
                                                                                        "\\u0026", "&", false),
                                                                                "\\u003a", ":", true),
                                                                        "\\u002f", "/", true),
                                                                "\\u003f", "?", true),
                                                        "\\u003d", "=", true),
                                                "\\x26", "&", false),
                                        "&amp;", "&", false),
                                "%2F", "/", true),
                        "%3A", ":", true);

        MatchOption ignoreCase = MatchOption.IGNORE_CASE;

        LazySequence absoluteMatches = TextRegex.findAll(
                new TextRegex(
                        "https?://[^\\s\\\"'<>\\\\]+?\\.(?:m3u8|mpd)(?:\\?[^\\s\\\"'<>\\\\]*)?",
                        SetHelpers.setOf(ignoreCase)
                ),
                normalizedText
        );

        UrlStep matchMapper = new UrlStep(this);

        ConcatSequence manifestUrls = SequenceOps.plus(
                new MappingSequence(absoluteMatches, matchMapper),
                SequenceOps.map(
                        TextRegex.findAll(
                                new TextRegex(
                                        "[\\\"']([^\\\"']+?\\.(?:m3u8|mpd)(?:\\?[^\\\"']*)?)[\\\"']",
                                        SetHelpers.setOf(ignoreCase)
                                ),
                                normalizedText
                        ),
                        new SourceUrlMapper(this, baseUrl, 8)
                )
        );

        FunctionRef httpFilter = new FunctionRef(
                1, this, ChannelSource.class, "isHttpUrl", "isHttpUrl(Ljava/lang/String;)Z", 0, 7);

        return SequenceOps.toList(SequenceOps.distinct(new FilteredSequence(manifestUrls, true, httpFilter)));
    }

    public final ManifestProfile inspectManifest(
            String manifestUrl,
            String referer
    ) {
        Map noHeaders = EmptyMapValue.INSTANCE;

        String content =
                fetchBody(
                        manifestUrl,
                        referer,
                        98_304,
                        noHeaders
                );

        String variantUrl = null;

        if (Strings.isBlank(
                content
        )) {
            return null;
        }

        boolean segmentReachable = true;

        boolean looksLikeHls =
                Strings.contains(
                        content,
                        "#EXTM3U",
                        true
                );

        boolean looksLikeDash =
                Strings.contains(
                        content,
                        "<MPD",
                        true
                );

        if (!looksLikeHls && !looksLikeDash) {
            return new ManifestProfile(false);
        }

        SequenceIterator resolutionMatches = new SequenceIterator(
                TextRegex.findAll(new TextRegex("RESOLUTION\\s*=\\s*\\d+x(\\d+)", 0), content));
        int height = 0;

        while (resolutionMatches.hasNext()) {
            Integer value = StringUtils.toIntOrNull(
                    (String) ((GroupValueList) ((RegexMatch) resolutionMatches.next()).groupValues()).get(1));
            height = Math.max(height, value != null ? value.intValue() : 0);
        }

        SequenceIterator bandwidthMatches = new SequenceIterator(
                TextRegex.findAll(new TextRegex("(?:AVERAGE-)?BANDWIDTH\\s*=\\s*(\\d+)", 0), content));
        long peakBps = 0L;

        while (bandwidthMatches.hasNext()) {
            Long value = StringUtils.toLongOrNull(
                    (String) ((GroupValueList) ((RegexMatch) bandwidthMatches.next()).groupValues()).get(1));
            long bps;

            if (value != null) {
                bps = value;
            } else {
                bps = 0L;
            }

            peakBps = Math.max(peakBps, bps);
        }

        SequenceIterator dashHeightMatches = new SequenceIterator(
                TextRegex.findAll(new TextRegex("height\\s*=\\s*[\"'](\\d+)[\"']", 0), content));

        while (dashHeightMatches.hasNext()) {
            Integer value = StringUtils.toIntOrNull(
                    (String) ((GroupValueList) ((RegexMatch) dashHeightMatches.next()).groupValues()).get(1));
            height = Math.max(height, value != null ? value.intValue() : 0);
        }

        SequenceIterator dashBandwidthMatches = new SequenceIterator(
                TextRegex.findAll(new TextRegex("bandwidth\\s*=\\s*[\"'](\\d+)[\"']", 0), content));

        while (dashBandwidthMatches.hasNext()) {
            Long value = StringUtils.toLongOrNull(
                    (String) ((GroupValueList) ((RegexMatch) dashBandwidthMatches.next()).groupValues()).get(1));
            long bps;

            if (value != null) {
                bps = value;
            } else {
                bps = 0L;
            }

            peakBps = Math.max(peakBps, bps);
        }

        boolean adaptive =
                Strings.contains(content, "#EXT-X-STREAM-INF", true)
                || Strings.contains(content, "<AdaptationSet", true);

        if (!looksLikeDash) {
            if (!Strings.contains(
                    content,
                    "#EXT-X-STREAM-INF",
                    true
            )) {
                segmentReachable = isHlsSegmentTag(content);
            } else {
                // A master playlist is only usable when its first variant has media segments.
                List lines =
                        SequenceOps.toList(
                                new MappingSequence(
                                        new SourceSequence(content, 4),
                                        ManifestLineMapper.INSTANCE
                                )
                        );

                int size = lines.size();
                String nextLine = null;

                search:
                for (int tagIndex = 0; tagIndex < size; tagIndex++) {
                    if (StringUtils.startsWith((String) lines.get(tagIndex), "#EXT-X-STREAM-INF", true)) {
                        for (int nextIndex = tagIndex + 1;
                                nextIndex < lines.size();
                                nextIndex++) {

                            String line = (String) lines.get(nextIndex);

                            if (Strings.isBlank(line)) {
                                continue;
                            }

                            if (!Strings.startsWith(line, '#')) {
                                nextLine = line;
                                break search;
                            }

                            break;
                        }
                    }
                }

                String baseManifestUrl =
                        parseHeaderedUrl(
                                manifestUrl
                        ).url;

                if (nextLine != null) {
                    variantUrl =
                            resolveUrl(
                                    baseManifestUrl,
                                    nextLine
                            );
                }

                if (variantUrl != null && !Strings.isBlank(variantUrl)) {
                    String headerPart =
                            Strings.trim(
                                    Strings.substringAfter(
                                            '|',
                                            manifestUrl,
                                            ""
                                    )
                            ).toString();

                    String variantRequestUrl =
                            Strings.isBlank(
                                    headerPart
                            )
                            ? variantUrl
                            : UrlJoin.join(
                                    variantUrl,
                                    "|",
                                    headerPart
                            );

                    String variantContent =
                            fetchBody(
                                    variantRequestUrl,
                                    referer,
                                    98_304,
                                    noHeaders
                            );

                    if (!Strings.contains(variantContent, "#EXTM3U", true)
                            || !isHlsSegmentTag(variantContent)) {
                        segmentReachable = false;
                    }
                } else {
                    segmentReachable = false;
                }
            }
        } else if (!Strings.contains(content, "<Period", true)
                || !Strings.contains(content, "<AdaptationSet", true)
                && !Strings.contains(content, "<Representation", true)) {
            segmentReachable = false;
        }

        return new ManifestProfile(peakBps, height, segmentReachable, adaptive);
    }

    public final void markFailure(String channelId, String urlValue) {
        if (isBlockedHost(urlValue) || !isHttpUrl(urlValue)) {
            return;
        }

        String key = failureKey(channelId, urlValue);
        int failureCount = prefs.getInt(key.concat("_count"), 0) + 1;
        int cappedCount = failureCount > 8 ? 8 : failureCount;

        SharedPreferences.Editor editor = prefs.edit()
                .putInt(key.concat("_count"), cappedCount)
                .putLong(key.concat("_time"), System.currentTimeMillis());

        BiFunction removeFailedUrl = (new UrlRemover(urlValue, 2, (byte) 0))::invoke;
        resultCache.computeIfPresent(channelId, removeFailedUrl);
        urlCache.remove(urlValue);

        String urlsKey = channelId.concat("_urls");
        Iterable cachedUrls = (Iterable) loadCachedUrls(channelId);
        ArrayList remainingUrls = new ArrayList<>();

        for (Object cachedUrl : cachedUrls) {
            if (!Objects.equals(cachedUrl, urlValue)) {
                remainingUrls.add(cachedUrl);
            }
        }

        editor.putString(urlsKey, ListUtils.joinToString(remainingUrls, "\n", null, null, null, 62));

        if (Objects.equals(prefs.getString(channelId.concat("_preferred_url"), ""), urlValue)) {
            editor.remove(channelId.concat("_preferred_url"))
                    .remove(channelId.concat("_preferred_time"))
                    .remove(channelId.concat("_preferred_height"));
        }

        editor.apply();
    }

    public final void savePreferred(
            int height,
            String channelId,
            String urlValue
    ) {
        if (isBlockedHost(
                urlValue
        )
                || !isHttpUrl(
                        urlValue
                )) {

            return;
        }

        int safeHeight =
                Math.max(
                        height,
                        0
                );

        String key =
                failureKey(
                        channelId,
                        urlValue
                );

        prefs.edit()

                .remove(
                        key.concat("_count")
                )

                .remove(
                        key.concat("_time")
                )

                .putString(
                        channelId.concat("_preferred_url"),
                        urlValue
                )

                .putLong(
                        channelId.concat("_preferred_time"),
                        System.currentTimeMillis()
                )

                .putLong(
                        channelId.concat("_preferred_height"),
                        (long)
                                safeHeight
                )

                .apply();
    }

    // Recent failures lower a URL's score, more so the more often it failed.
    public final int failurePenalty(String channelId, String urlValue) {
        String key = failureKey(channelId, urlValue);
        long failedAt = prefs.getLong(key.concat("_time"), 0L);

        if (failedAt > 0L && System.currentTimeMillis() - failedAt <= FAILED_URL_TTL_MS) {
            return MiscUtils.coerceIn(prefs.getInt(key.concat("_count"), 0), 1, 5) * -260;
        }

        return 0;
    }

    public final int preferenceBonus(
            String channelId,
            String urlValue
    ) {
        String preferredUrl =
                getPreferredUrl(
                        channelId
                );

        if (!Objects.equals(
                preferredUrl,
                urlValue
        )) {

            return 0;
        }

        int preferredHeight =
                (int)
                        prefs.getLong(
                                channelId + "_preferred_height",
                                0L
                        );

        int qualityScore;

        if (preferredHeight >= 1_080) {
            qualityScore = 600;
        } else if (preferredHeight >= 720) {
            qualityScore = 420;
        } else if (preferredHeight >= 540) {
            qualityScore = 180;
        } else if (preferredHeight > 0
                && preferredHeight < 480) {

            qualityScore = -120;
        } else {
            qualityScore = 80;
        }

        return 900 + qualityScore;
    }

    public final String getPreferredUrl(
            String channelId
    ) {
        String metadataKey =
                channelId + "_preferred_time";

        long savedAt =
                prefs.getLong(
                        metadataKey,
                        0L
                );

        if (savedAt > 0L
                && System.currentTimeMillis()
                - savedAt
                <= PREFERRED_URL_TTL_MS) {

            String storedUrl =
                    prefs.getString(
                            channelId + "_preferred_url",
                            ""
                    );

            String preferredUrl =
                    Strings.trim(
                            storedUrl != null ? storedUrl : ""
                    ).toString();

            if (isHttpUrl(preferredUrl)) {
                return preferredUrl;
            }
        }

        return null;
    }

    public final List filterAndSort(Channel channel, List candidates) {
        Iterable candidateUrls = (Iterable) candidates;
        ArrayList allowedCandidates = new ArrayList<>();

        for (Object candidate : candidateUrls) {
            String candidateUrl = (String) candidate;

            if (!StringUtils.startsWith(
                    Strings.substringBefore(candidateUrl, '|'),
                    "http://185.9.2.18/chid_144/",
                    false
            )
                    && !StringUtils.startsWith(
                            Strings.substringBefore(candidateUrl, '|'),
                            "https://185.9.2.18/chid_144/",
                            false
                    )) {
                allowedCandidates.add(candidate);
            }
        }

        SourceSequence candidateSequence = new SourceSequence(allowedCandidates, 1);
        MappingSequence cleanedUrls = new MappingSequence(candidateSequence, UrlCleaner.INSTANCE);

        FunctionRef httpFilter = new FunctionRef(
                1, this, ChannelSource.class, "isHttpUrl", "isHttpUrl(Ljava/lang/String;)Z", 0, 8);
        FilteredSequence httpUrls = new FilteredSequence(cleanedUrls, true, httpFilter);

        ChannelUrlFilter channelFilter = new ChannelUrlFilter(channel, 1);
        LazySequence distinctUrls = SequenceOps.distinct(new FilteredSequence(httpUrls, true, channelFilter));

        ChannelUrlRanker ranker = new ChannelUrlRanker(1, this, channel);

        return SequenceOps.toList(new LazySequence(2, distinctUrls, ranker));
    }

    public final List resolveStreams(
            Channel channel
    ) {
        try {
            List pageUrls =
                    channel.resolverPageUrls;

            String cacheKey =
                    channel.id;

            String requestReferer =
                    channel.requestReferer;

            EmptyListValue emptyList = EmptyListValue.INSTANCE;

            if (pageUrls.isEmpty()) {
                return emptyList;
            }

            LinkedHashSet discoveredStreams =
                    new LinkedHashSet<>();

            AbstractCollection visitedPageUrls =
                    new LinkedHashSet<>();

            ArrayDeque htmlPageQueue =
                    new ArrayDeque<>();

            htmlPageQueue.addAll(
                    (Collection) ListUtils.take(
                            (Iterable) pageUrls,
                            3
                    )
            );

            AbstractCollection javaScriptBundleUrls =
                    new LinkedHashSet<>();

            LinkedHashSet brightcoveEmbeds =
                    new LinkedHashSet<>();

            Map noHeaders = EmptyMapValue.INSTANCE;
            MatchOption ignoreCase = MatchOption.IGNORE_CASE;

            // Crawl the channel pages and their iframes for streams, scripts and Brightcove players.
            while (!htmlPageQueue.isEmpty()
                    && visitedPageUrls.size()
                    < MAX_HTML_PAGE_QUEUE_SIZE) {

                String pageUrl =
                        (String) htmlPageQueue.removeFirst();

                if (!isHttpUrl(pageUrl)
                        || !visitedPageUrls.add(
                                pageUrl
                        )) {

                    continue;
                }

                String html =
                        fetchBody(
                                pageUrl,
                                Strings.isBlank(requestReferer)
                                        ? pageUrl
                                        : requestReferer,
                                1_100 * 1_024,
                                noHeaders
                        );

                if (Strings.isBlank(html)) {
                    continue;
                }

                CollectionUtils.addAllTo(
                        (Iterable) extractManifestUrls(
                                html,
                                pageUrl
                        ),
                        discoveredStreams
                );

                CollectionUtils.addAllTo(
                        (Iterable) extractHtmlSources(
                                html,
                                pageUrl
                        ),
                        discoveredStreams
                );

                CollectionUtils.addAllTo(
                        (Iterable) extractBrightcoveRefs(
                                html
                        ),
                        brightcoveEmbeds
                );

                List iframeUrls;

                if (Strings.isBlank(html)) {
                    iframeUrls = emptyList;
                } else {
                    String iframeText =
                            StringUtils.replace(
                                    StringUtils.replace(html, "\\/", "/", false),
                                    "&amp;",
                                    "&",
                                    false
                            );

                    iframeUrls = SequenceOps.toList(SequenceOps.distinct(SequenceOps.map(
                            TextRegex.findAll(
                                    new TextRegex(
                                            "<iframe[^>]+src\\s*=\\s*[\\\"']([^\\\"']+)[\\\"']",
                                            SetHelpers.setOf(ignoreCase)
                                    ),
                                    iframeText
                            ),
                            new PageUrlMapper(this, pageUrl, 1)
                    )));
                }

                ArrayList nestedPageUrls = new ArrayList<>();

                for (Object iframeUrl : (Iterable) iframeUrls) {
                    Object hostResult;

                    try {
                        String host = Uri.parse((String) iframeUrl).getHost();

                        if (host == null) {
                            host = "";
                        }

                        hostResult = host.toLowerCase(Locale.ROOT);
                    } catch (Throwable error) {
                        hostResult = new FailureResult(error);
                    }

                    if (hostResult instanceof FailureResult) {
                        hostResult = "";
                    }

                    String host = (String) hostResult;

                    if (!Strings.contains(host, "youtube.com", false)
                            && !Strings.contains(host, "youtu.be", false)
                            && !Strings.contains(host, "facebook.com", false)
                            && !Strings.contains(host, "dailymotion.com", false)) {
                        nestedPageUrls.add(iframeUrl);
                    }
                }

                for (String nestedUrl
                        : (List<String>) ListUtils.take(
                                nestedPageUrls,
                                3
                        )) {

                    if (!visitedPageUrls.contains(
                            nestedUrl
                    )) {
                        htmlPageQueue.add(
                                nestedUrl
                        );
                    }
                }

                List scriptUrls;

                if (Strings.isBlank(html)) {
                    scriptUrls = emptyList;
                } else {
                    String scriptText =
                            StringUtils.replace(
                                    StringUtils.replace(html, "\\/", "/", false),
                                    "&amp;",
                                    "&",
                                    false
                            );

                    scriptUrls = SequenceOps.toList(SequenceOps.distinct(SequenceOps.map(
                            TextRegex.findAll(
                                    new TextRegex(
                                            "<script[^>]+src\\s*=\\s*[\\\"']([^\\\"']+)[\\\"']",
                                            SetHelpers.setOf(ignoreCase)
                                    ),
                                    scriptText
                            ),
                            new PageUrlMapper(this, pageUrl, 0)
                    )));
                }

                ArrayList bundleCandidates = new ArrayList<>();

                for (Object scriptUrl : (Iterable) scriptUrls) {
                    String normalizedUrl =
                            ((String) scriptUrl).toLowerCase(
                                    Locale.ROOT
                            );

                    if (!StringUtils.endsWith(normalizedUrl, ".js", false)
                            && !Strings.contains(normalizedUrl, ".js?", false)) {
                        continue;
                    }

                    Iterable bundleKeywords =
                            (Iterable) ArrayHelpers.listOf(
                                    new String[]{
                                            "player", "live", "stream", "main",
                                            "app", "chunk", "runtime", "static/js", "_next/static"
                                    }
                            );

                    for (CharSequence keyword : (Iterable<CharSequence>) bundleKeywords) {
                        if (Strings.contains(normalizedUrl, keyword, false)) {
                            bundleCandidates.add(scriptUrl);
                            break;
                        }
                    }
                }

                for (String bundleUrl
                        : (List<String>) ListUtils.take(
                                bundleCandidates,
                                MAX_JS_BUNDLES_PER_PAGE
                        )) {

                    javaScriptBundleUrls.add(
                            bundleUrl
                    );
                }
            }

            for (String javaScriptUrl
                    : (List<String>) ListUtils.take(
                            javaScriptBundleUrls,
                            5
                    )) {

                String javaScriptText =
                        fetchBody(
                                javaScriptUrl,
                                Strings.isBlank(requestReferer)
                                        ? javaScriptUrl
                                        : requestReferer,
                                1_400 * 1_024,
                                noHeaders
                        );

                CollectionUtils.addAllTo(
                        (Iterable) extractManifestUrls(
                                javaScriptText,
                                javaScriptUrl
                        ),
                        discoveredStreams
                );

                CollectionUtils.addAllTo(
                        (Iterable) extractHtmlSources(
                                javaScriptText,
                                javaScriptUrl
                        ),
                        discoveredStreams
                );

                CollectionUtils.addAllTo(
                        (Iterable) extractBrightcoveRefs(
                                javaScriptText
                        ),
                        brightcoveEmbeds
                );
            }

            // Brightcove players expose their streams through the playback API with a policy key.
            for (BrightcoveRef brightcoveRef
                    : (List<BrightcoveRef>) ListUtils.take(
                            brightcoveEmbeds,
                            MAX_BRIGHTCOVE_REFS_FROM_ONE_CHANNEL
                    )) {

                String brightcoveReferer;

                if (Strings.isBlank(requestReferer)) {
                    brightcoveReferer = (String) ListUtils.first(pageUrls);
                } else {
                    brightcoveReferer = requestReferer;
                }

                String configJson =
                        fetchBody(
                                StringOps.concatAll(
                                        "https://players.brightcove.net/",
                                        brightcoveRef.accountId,
                                        "/",
                                        brightcoveRef.playerId,
                                        "_default/config.json"
                                ),
                                brightcoveReferer,
                                320 * 1_024,
                                noHeaders
                        );

                List brightcovePlaybackResults;

                if (Strings.isBlank(configJson)) {
                    brightcovePlaybackResults = emptyList;
                } else {
                    int flags = 0;

                    for (MatchOption option : (Set<MatchOption>) SetHelpers.setOf(ignoreCase)) {
                        flags |= option.value;
                    }

                    if ((flags & 2) != 0) {
                        flags |= 0x40;
                    }

                    Pattern policyKeyPattern = Pattern.compile(
                            "[\\\"](?:policy_key|policyKey)[\\\"]\\s*:\\s*[\\\"]([^\\\"]+)[\\\"]",
                            flags
                    );
                    Matcher policyKeyMatcher = policyKeyPattern.matcher(configJson);
                    RegexMatch policyKeyMatch = MatcherUtils.matchAt(policyKeyMatcher, 0, configJson);
                    String policyKey;

                    if (policyKeyMatch != null) {
                        policyKey = (String) ListUtils.getOrNull(1, policyKeyMatch.groupValues());
                    } else {
                        policyKey = null;
                    }

                    if (policyKey == null) {
                        policyKey = "";
                    }

                    if (Strings.isBlank(policyKey)) {
                        brightcovePlaybackResults = emptyList;
                    } else {
                        String encodedBrightcoveVideoId =
                                URLEncoder.encode(
                                        brightcoveRef.videoId,
                                        TextCharsets.UTF_8.name()
                                );

                        String playbackApiUrl =
                                StringConcat.concat(
                                        "https://edge.api.brightcove.com/playback/v1/accounts/",
                                        brightcoveRef.accountId,
                                        "/videos/",
                                        StringUtils.replace(
                                                encodedBrightcoveVideoId,
                                                "+",
                                                "%20",
                                                false
                                        )
                                );

                        ColorRange acceptHeader =
                                new ColorRange(
                                        "Accept",
                                        "application/json;pk=".concat(policyKey)
                                );

                        Object originResult;

                        try {
                            Uri uri =
                                    Uri.parse(
                                            brightcoveReferer
                                    );

                            String scheme = uri.getScheme();

                            if (scheme == null) {
                                scheme = "https";
                            }

                            String host = uri.getHost();

                            if (host == null) {
                                host = "";
                            }

                            if (Strings.isBlank(host)) {
                                originResult = "";
                            } else {
                                originResult = scheme + "://" + host;
                            }
                        } catch (Throwable error) {
                            originResult = new FailureResult(error);
                        }

                        if (originResult instanceof FailureResult) {
                            originResult = "";
                        }

                        ColorRange[] brightcoveApiHeaders = new ColorRange[2];
                        brightcoveApiHeaders[0] = acceptHeader;
                        brightcoveApiHeaders[1] = new ColorRange("Origin", (String) originResult);

                        String playbackJson =
                                fetchBody(
                                        playbackApiUrl,
                                        brightcoveReferer,
                                        900 * 1_024,
                                        MapHelpers.mapOf(brightcoveApiHeaders)
                                );

                        brightcovePlaybackResults =
                                extractManifestUrls(
                                        playbackJson,
                                        playbackApiUrl
                                );
                    }
                }

                CollectionUtils.addAllTo(
                        (Iterable) brightcovePlaybackResults,
                        discoveredStreams
                );
            }

            List rankedResults =
                    ListUtils.take(
                            (Iterable) filterAndSort(
                                    channel,
                                    ListUtils.toList(
                                            discoveredStreams
                                    )
                            ),
                            8
                    );

            if (!rankedResults.isEmpty()) {
                resultCache.put(
                        cacheKey,
                        rankedResults
                );

                saveUrls(
                        cacheKey,
                        rankedResults
                );
            }

            return rankedResults;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
