/*
 * A client for a media catalog HTTP API that keeps JSON answers in a disk cache, and a loader that
 * fetches subtitles and parses them into timed cues. requestCached is the hub for the catalog
 * side. It builds the request path, serves a fresh cached copy if there is one, and otherwise
 * tries each base URL, starting with the last one that worked. It stores valid JSON and falls back
 * to a stale copy when every server fails. fetchPage, browse and fetchDetails turn those answers
 * into items through parseMediaItem. On the subtitle side, downloadSubtitle fetches a file, picks
 * the best ZIP entry, decodes the text and parses SRT, VTT or ASS cues, while readCachedTracks and
 * parseTracks read track JSON kept on the device; the suspend entry points hand background tasks
 * to the IO dispatcher.
 */
package app.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance owns two working directories, created by the constructor, and one piece of mutable
 * state: the base URL that most recently returned a usable answer.
 */
public final class CatalogApi extends SubtitleRepository {
    /**
     * Holds cached catalog responses, one file per request path and query, named by SHA-256.
     * cleanupOldFiles trims it after each write.
     */
    public final File cacheDir;
    /**
     * The candidate server roots, trailing slash removed and blanks dropped. requestCached appends
     * paths that begin with "/" directly to these.
     */
    public final List baseUrls;
    /**
     * Written by requestCached after a successful answer and read at the start of every request,
     * possibly from other threads. Volatile makes the latest choice visible to them.
     */
    public volatile String activeBaseUrl;
    public final Context context;
    /**
     * Holds per-title subtitle track JSON whose file names come from cacheFile. It lives under the
     * files directory, not the cache directory, so it is not part of cacheDir's 120-file trim.
     */
    public final File trackDir;

    public CatalogApi(Context context) {
        this.context = context;
        // Runs before any field is set, so a failing check stops construction before directories
        // are created or URLs are stored.
        SignatureVerifier.enforceOfficialInstall(context);
        // Trailing slashes are trimmed so that joining a root with a path such as "/v1/catalog"
        // gives exactly one slash.
        Iterable candidateUrls = (Iterable) AppUtils.listOf(new String[]{Strings.trimTrailingChar("https://catalog-support.example/api/media", '/'), Strings.trimTrailingChar("https://media-catalog.example", '/')});
        ArrayList nonBlankUrls = new ArrayList();
        for (Object url : candidateUrls) {
            if (!Strings.isBlank((String) url)) {
                nonBlankUrls.add(url);
            }
        }
        // Remove duplicate base URLs
        this.baseUrls = Collections2.toList(Collections2.toSet(nonBlankUrls));
        // The mkdirs results are ignored. If a directory cannot be created, later reads see no
        // files and writes fail inside their own try blocks.
        File file = new File(this.context.getCacheDir(), "media-discovery-v113");
        file.mkdirs();
        this.cacheDir = file;
        File file2 = new File(this.context.getFilesDir(), "streamapp-subtitle-tracks-v124");
        file2.mkdirs();
        this.trackDir = file2;
    }

    /**
     * Builds the track cache file for a title and optional season and episode. For example, key
     * "x" with season 1 and episode 2 hashes "x|s=1|e=2", and with neither it hashes
     * "x|s=-1|e=-1". The file is named by the SHA-256 of that string plus ".json".
     */
    public final File cacheFile(String str, Integer num, Integer num2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str).append("|s=").append(num != null ? num.intValue() : -1).append("|e=").append(num2 != null ? num2.intValue() : -1);
        return new File(this.trackDir, sha256Hex(sb.toString()) + ".json");
    }

    /**
     * Lists only regular files in cacheDir, orders them with the supplied comparator, and deletes
     * every file after the first 120. That ordering alone decides which files survive. A null
     * listing (unreadable directory) becomes an empty list, so nothing is deleted.
     */
    public final void cleanupOldFiles() {
        File[] listFiles = this.cacheDir.listFiles();
        List list = null;
        if (listFiles != null) {
            ArrayList arrayList = new ArrayList();
            for (File file : listFiles) {
                if (file.isFile()) {
                    arrayList.add(file);
                }
            }
            list = Collections2.sortedWith(arrayList, new Comparators(3));
        }
        if (list == null) {
            list = EmptyItemList.INSTANCE;
        }
        // Keep the first 120 files and delete the rest
        Iterable<File> fileList = Collections2.drop((Iterable) list, 120);
        // Deletion failures are swallowed one file at a time, so a single locked file does not
        // stop the rest of the trim.
        for (File file : fileList) {
            try {
                file.delete();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Checks for a ZIP signature: at least four bytes, "P" and "K" first, then one of the byte
     * pairs 3/4, 5/6 or 7/8 in positions 2 and 3. Any shorter array is rejected before indexing.
     */
    public static boolean isZipData(byte[] bArr) {
        if (bArr.length < 4 || bArr[0] != (byte) 80 || bArr[1] != (byte) 75) {
            return false;
        }
        // The two positions are tested independently, so mixed pairs such as 3 followed by 6 are
        // also accepted.
        return AppUtils.listOf(new Byte[]{(byte) 3, (byte) 5, (byte) 7}).contains(Byte.valueOf(bArr[2])) && AppUtils.listOf(new Byte[]{(byte) 4, (byte) 6, (byte) 8}).contains(Byte.valueOf(bArr[3]));
    }

    /**
     * Returns the subtitle extension of a file name, lower-cased, or "" if it is not one of the
     * four handled formats. For example, "Show.S01E02.SRT" gives "srt" and "pack.zip" gives "".
     * The empty result is how callers detect "not a subtitle".
     */
    public static String subtitleExtension(String str) {
        String extension = TextOps.lowerCase(Locale.US, str, Locale.US);
        for (String ext : (List<String>) AppUtils.listOf(new String[]{"srt", "vtt", "ass", "ssa"})) {
            if (StringUtils.endsWith(extension, '.' + ext, false)) {
                return ext;
            }
        }
        return "";
    }

    /**
     * Reads the whole stream in 64 KiB chunks, but returns null as soon as the running total
     * exceeds the limit; exactly limit bytes still succeed. With limit 8,000,000, an entry of
     * 8,000,001 bytes returns null. The stream is not closed here, and callers close it.
     */
    public static byte[] readLimited(InputStream inputStream, int i) throws IOException {
        // The initial buffer is capped at 256 KiB so that a large limit does not reserve that much
        // memory up front.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.min(i, 262144));
        byte[] bArr = new byte[65536];
        int j = 0;
        while (true) {
            int i2 = inputStream.read(bArr);
            if (i2 < 0) {
                return byteArrayOutputStream.toByteArray();
            }
            // Zero-length reads add nothing and simply loop again. End of stream is signalled only
            // by a negative count.
            if (i2 != 0) {
                j += i2;
                if (j > i) {
                    return null;
                }
                byteArrayOutputStream.write(bArr, 0, i2);
            }
        }
    }

    /**
     * Turns subtitle bytes into text. A UTF-16 byte-order mark wins outright. Otherwise the text
     * is decoded strictly, first as UTF-8 and then in a legacy charset chosen from the language
     * code. Lenient UTF-8 is the last resort, so the method always returns a string.
     */
    public static String decodeText(String str, byte[] bArr) {
        String utf16Result;
        Object decodedResult;
        // FF FE and FE FF are the two UTF-16 byte-order marks. Java's "UTF-16" decoder reads the
        // mark to pick the byte order, and stripBom removes any U+FEFF left in the text.
        if (bArr.length >= 2 && ((bArr[0] == (byte) -1 && bArr[1] == (byte) -2) || (bArr[0] == (byte) -2 && bArr[1] == (byte) -1))) {
            return Strings.stripBom(new String(bArr, Charset.forName("UTF-16")), "\ufeff");
        }
        // Only the part before the first '-' selects the charset, and the switch is
        // case-sensitive, so "pt-br" uses "pt" while "RU" falls to the windows-1252 default.
        String language = Strings.substringBefore(str, '-');
        switch (language) {
            case "cs", "sk", "hu", "pl", "ro", "hr", "sl":
                utf16Result = "windows-1250";
                break;
            case "ru", "uk", "bg", "sr", "mk":
                utf16Result = "windows-1251";
                break;
            case "ar", "fa", "ur":
                utf16Result = "windows-1256";
                break;
            case "tr":
                utf16Result = "windows-1254";
                break;
            case "el":
                utf16Result = "windows-1253";
                break;
            case "he":
                utf16Result = "windows-1255";
                break;
            case "th":
                utf16Result = "windows-874";
                break;
            case "ja":
                utf16Result = "Shift_JIS";
                break;
            case "ko":
                utf16Result = "EUC-KR";
                break;
            case "zh":
                // The full code is compared here: only exactly "zh-tw" gets Big5, and every other
                // Chinese variant gets GB18030.
                utf16Result = str.equals("zh-tw") ? "Big5" : "GB18030";
                break;
            case "vi":
                utf16Result = "windows-1258";
                break;
            default:
                utf16Result = "windows-1252";
                break;
        }
        // Strict decoding: try UTF-8 first, then the legacy charset for the language
        for (String charsetName : (List<String>) AppUtils.listOf(new String[]{"UTF-8", utf16Result})) {
            try {
                // An unknown charset name or a malformed sequence both throw here, and either one
                // moves the loop on to the next candidate.
                decodedResult = Strings.stripBom(Charset.forName(charsetName).newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bArr)).toString(), "\ufeff");
            } catch (Throwable th) {
                decodedResult = new ResultFailure(th);
            }
            if (decodedResult instanceof ResultFailure) {
                decodedResult = null;
            }
            String decoded = (String) decodedResult;
            // A blank decode is treated like a failure, so text made only of whitespace moves on
            // to the next charset or the final fallback.
            if (decoded != null && !Strings.isBlank(decoded)) {
                return decoded;
            }
        }
        // Reached only when both strict decodes failed or gave blank text. This UTF-8 decode
        // replaces bad bytes instead of throwing.
        return Strings.stripBom(new String(bArr, StandardCharsets.UTF_8), "\ufeff");
    }

    /**
     * Reduces one cue's text to plain lines. Steps run in a fixed order: ASS override blocks, ASS
     * line-break codes, HTML line breaks, remaining tags, entities, then per-line mapping and
     * filtering, and finally an outer trim.
     */
    public static String stripSubtitleMarkup(String str) {
        // Removes ASS override blocks such as "{\an8}" or "{\i1}", so their braces never reach the
        // tag and line steps below.
        String input = java.util.regex.Pattern.compile("\\{\\\\[^}]*\\}").matcher(str).replaceAll("");
        // Turns the ASS hard break "\N" into a real newline and "\h" into a space before the text
        // is split into lines.
        String input2 = StringUtils.replace(StringUtils.replace(input, "\\N", "\n", true), "\\h", " ", true);
        // <br> tags become newlines before the general tag removal below; otherwise they would
        // vanish and join lines together.
        String input3 = java.util.regex.Pattern.compile("<br\\s*/?>", RegexFlags.flagsOf(2)).matcher(input2).replaceAll("\n");
        // Drops any remaining angle-bracket tag, such as <i> or <font ...>. Entities are decoded
        // only after this, so "&lt;b&gt;" survives as the literal text "<b>".
        String replace = java.util.regex.Pattern.compile("<[^>]+>").matcher(input3).replaceAll("");
        // &amp; is decoded last, so the order of these replacements keeps text such as
        // "&amp;lt;" as the literal "&lt;".
        String escaped = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(replace, "&nbsp;", " ", true), "&lt;", "<", true), "&gt;", ">", true), "&quot;", "\"", true), "&#39;", "'", true), "&amp;", "&", true);
        // The cleaned text is split into lines, and each line is mapped and then filtered by the
        // supplied mappers before being joined with newlines again.
        IterableWrapper lines = new IterableWrapper(escaped, 4);
        TransformSequence transformed = new TransformSequence(lines, new ResultMapper(16));
        String filtered = Sequences.joinToString(new FilterSequence(transformed, true, new ResultMapper(17)), "\n");
        return Strings.trimSpaces(filtered).toString();
    }

    /**
     * Parses an ASS time "H:MM:SS.cc" into milliseconds, and returns -1 when the string does not
     * match. For example, "1:02:03.45" gives (1·60+2)·60+3 = 3723 s, which is 3,723,000 ms, plus
     * 45·10 = 3,723,450.
     */
    public static long parseTimestamp(String str) {
        // The pattern is anchored at both ends and allows surrounding whitespace. It takes any
        // number of hour digits and one or two fraction digits.
        Pattern pattern = Pattern.compile("^\\s*(\\d+):(\\d{2}):(\\d{2})[.](\\d{1,2})\\s*$");
        Matcher matcher = pattern.matcher(str);
        RegexMatch matchResult = MatchSupport.find(matcher, 0, str);
        if (matchResult != null) {
            Long hours = StringUtils.toLongOrNull((String) ((GroupValueList) matchResult.getGroupValues()).get(1));
            if (hours != null) {
                long hoursValue = hours;
                Long minutesOrNull = StringUtils.toLongOrNull((String) ((GroupValueList) matchResult.getGroupValues()).get(2));
                if (minutesOrNull != null) {
                    long minutesValue = minutesOrNull;
                    Long secondsOrNull = StringUtils.toLongOrNull((String) ((GroupValueList) matchResult.getGroupValues()).get(3));
                    if (secondsOrNull != null) {
                        long secondsValue = secondsOrNull;
                        // The fraction is normalised to two characters and read as hundredths of a
                        // second, so each unit is worth 10 ms.
                        Long centisecondsOrNull = StringUtils.toLongOrNull(Strings.take(2, Strings.padEnd(2, (String) ((GroupValueList) matchResult.getGroupValues()).get(4))));
                        return (centisecondsOrNull != null ? centisecondsOrNull.longValue() : 0L) * 10L
                                + ((hoursValue * 60L + minutesValue) * 60L + secondsValue) * 1000L;
                    }
                }
            }
        }
        // The -1 result is what the ASS branch of parseSubtitleCues rejects through its start >= 0
        // test.
        return -1L;
    }

    /**
     * Combines the timing groups of an SRT or VTT timestamp into milliseconds. Any part that is
     * absent or not numeric counts as 0. For example, hours null (as in a VTT "02:03.456" line)
     * gives (2·60+3)·1000+456 = 123,456.
     */
    public static long toMillis(String str, String str2, String str3, String str4) {
        long j;
        long j2;
        long j3;
        Long longOrNull = StringUtils.toLongOrNull(str);
        if (longOrNull == null) {
            j = 0;
        } else {
            j = longOrNull.longValue();
        }
        Long minutesOrNull = StringUtils.toLongOrNull(str2);
        if (minutesOrNull == null) {
            j2 = 0;
        } else {
            j2 = minutesOrNull.longValue();
        }
        Long secondsOrNull = StringUtils.toLongOrNull(str3);
        if (secondsOrNull == null) {
            j3 = 0;
        } else {
            j3 = secondsOrNull.longValue();
        }
        // The fraction is normalised to three characters and read as milliseconds. "456" adds 456;
        // a value that does not parse adds 0.
        Long millisOrNull = StringUtils.toLongOrNull(Strings.take(3, Strings.padEnd(3, str4)));
        return (((((j * 60) + j2) * 60) + j3) * 1000) + (!(millisOrNull == null) ? millisOrNull.longValue() : 0L);
    }

    /**
     * Parses decoded subtitle text into cues sorted by the supplied comparator and capped at
     * 12,000. ASS and SSA Dialogue lines take one branch; everything else is read as SRT or VTT
     * timing blocks.
     */
    public static List parseSubtitleCues(String str, String str2) {
        // CRLF is folded first and lone CRs after that, so every line ending becomes a single '\n'
        // and splitting yields no stray '\r'.
        String normalized = StringUtils.replace(str, "\r\n", "\n", false).replace('\r', '\n');
        String lowerCase = TextOps.lowerCase(Locale.US, str2, Locale.US);
        // The ASS branch is chosen when the format says ass or ssa, or when a line starts with
        // "[Script Info]". A mislabelled or blank format still parses correctly when the header is
        // present.
        if (!lowerCase.equals("ass") && !lowerCase.equals("ssa")) {
            int flags = 0;
            for (PatternOption option : (Set<PatternOption>) ArrayUtils.setOf(new PatternOption[]{PatternOption.IGNORE_CASE, PatternOption.MULTILINE})) {
                flags |= option.value;
            }
            if (!java.util.regex.Pattern.compile("^\\s*\\[Script Info]", RegexFlags.flagsOf(flags)).matcher(normalized).find()) {
                // The limit of 0 keeps every line, including blank ones, which is what ends a
                // cue's text block.
                List<String> lines = Strings.split(normalized, new char[]{'\n'}, 0, 6);
                ArrayList arrayList = new ArrayList();
                // Matches the start of a "start --> end" timing line. Hours are optional, the
                // fraction may use ',' (SRT) or '.' (VTT) with one to three digits, and trailing
                // VTT cue settings are ignored because the pattern is not anchored at the end.
                java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("^\\s*(?:(\\d{1,2}):)?(\\d{2}):(\\d{2})[,.](\\d{1,3})\\s*-->\\s*(?:(\\d{1,2}):)?(\\d{2}):(\\d{2})[,.](\\d{1,3})");
                int index = 0;
                while (index < lines.size()) {
                    Matcher matcher = pattern.matcher(lines.get(index));
                    RegexMatch match = MatchSupport.find(matcher, 0, lines.get(index));
                    if (match == null) {
                        index++;
                    } else {
                        long start = toMillis((String) ((GroupValueList) match.getGroupValues()).get(1), (String) ((GroupValueList) match.getGroupValues()).get(2),
                                (String) ((GroupValueList) match.getGroupValues()).get(3), (String) ((GroupValueList) match.getGroupValues()).get(4));
                        long end = toMillis((String) ((GroupValueList) match.getGroupValues()).get(5), (String) ((GroupValueList) match.getGroupValues()).get(6),
                                (String) ((GroupValueList) match.getGroupValues()).get(7), (String) ((GroupValueList) match.getGroupValues()).get(8));
                        int textIndex = index + 1;
                        ArrayList textLines = new ArrayList();
                        // Cue text runs until a blank line or the next timing line
                        while (textIndex < lines.size() && !Strings.isBlank(lines.get(textIndex))) {
                            // A timing line directly after text starts a new cue even without a
                            // blank line, so cues that are packed together are not merged.
                            if (pattern.matcher(lines.get(textIndex)).find()) {
                                break;
                            }
                            textLines.add(lines.get(textIndex));
                            textIndex++;
                        }
                        // Index lines such as "12" come before the timing line and never match the
                        // pattern, so they are skipped by the outer loop instead of becoming text.
                        String text = stripSubtitleMarkup(Collections2.joinToString(textLines, "\n", null, null, null, 62));
                        // Cues with zero or negative length, or with no text left after markup
                        // removal, are dropped, while the scan still moves past their lines.
                        if (end > start && !Strings.isBlank(text)) {
                            arrayList.add(new TextCue(start, end, text));
                        }
                        // Resumes at the line that ended the text block. A following timing line
                        // is then matched on the next pass instead of being skipped.
                        index = textIndex;
                    }
                }
                // The result is sorted before being cut to 12,000, so the earliest cues by that
                // order are the ones kept.
                return Collections2.take((Iterable) Collections2.sortedWith(arrayList, new ChannelComparator(29)), 12000);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        LineIterator lineIterator = new LineIterator(normalized);
        while (lineIterator.hasNext()) {
            String line = (String) lineIterator.next();
            // Only "Dialogue:" event lines become cues. Comment, Style and Format lines are
            // ignored, as is leading indentation.
            if (StringUtils.startsWith(Strings.trimStart(line).toString(), "Dialogue:", true)) {
                // Everything after the first ':' is split on commas into at most ten fields.
                // Commas inside the final Text field therefore stay in the text.
                List fields = Strings.split(Strings.trimSpaces(Strings.substringAfter(':', line, line)).toString(), new char[]{','}, 10, 2);
                if (fields.size() >= 10) {
                    // In the standard ASS event layout, field 1 is Start, field 2 is End and field
                    // 9 is Text. Layer, Style, Name, margins and Effect are not used.
                    long start = parseTimestamp((String) fields.get(1));
                    long end = parseTimestamp((String) fields.get(2));
                    String text = stripSubtitleMarkup((String) fields.get(9));
                    if (start >= 0 && end > start && !Strings.isBlank(text)) {
                        arrayList2.add(new TextCue(start, end, text));
                    }
                }
            }
        }
        return Collections2.take((Iterable) Collections2.sortedWith(arrayList2, new ChannelComparator(28)), 12000);
    }

    /**
     * Chooses the subtitle entry that best fits an archive. Only entries with a subtitle extension
     * and at most 8,000,000 bytes are scored. The score is a format weight plus the episode score
     * when both season and episode are given. The highest total wins, and ties keep the earlier
     * entry.
     */
    public static ZipSubtitle pickBestZipEntry(byte[] bArr, Integer num, Integer num2) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(bArr));
        int bestScore = Integer.MIN_VALUE;
        ZipSubtitle best = null;
        int subtitleCount = 0;
        int bestEpisodeScore = 0;
        try {
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                if (nextEntry.isDirectory()) {
                    zipInputStream.closeEntry();
                    continue;
                }
                String name = nextEntry.getName();
                String extension = subtitleExtension(name);
                if (Strings.isBlank(extension)) {
                    zipInputStream.closeEntry();
                    continue;
                }
                // Oversized entries come back null and are skipped without being counted in
                // subtitleCount.
                byte[] entryBytes = readLimited(zipInputStream, 8000000);
                if (entryBytes != null) {
                    String lowerCase = nextEntry.getName().toLowerCase(Locale.US);
                    // Format weights are srt 25, vtt 22, ass/ssa 18. With equal episode scores an
                    // SRT entry beats a VTT one, and a VTT entry beats an ASS one.
                    int formatScore = extension.equals("srt") ? 25 : extension.equals("vtt") ? 22 : 18;
                    subtitleCount++;
                    Integer scoreFor;
                    if (num != null && num2 != null) {
                        // The entry name is lower-cased before matching. Without a season and
                        // episode every entry scores 0, so only the format weight decides.
                        scoreFor = EpisodeMatcher.scoreFor(num, num2, lowerCase);
                    } else {
                        scoreFor = 0;
                    }
                    // Entries that belong to another episode are skipped
                    if (scoreFor == null) {
                        zipInputStream.closeEntry();
                        continue;
                    }
                    int score = formatScore + scoreFor.intValue();
                    // Strict greater-than means that with two equal scores the entry read first in
                    // the archive is kept.
                    if (score > bestScore) {
                        bestEpisodeScore = scoreFor;
                        best = new ZipSubtitle(Objects.requireNonNull(nextEntry.getName()), entryBytes);
                        bestScore = score;
                    }
                }
                zipInputStream.closeEntry();
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(zipInputStream, e);
            }
        }
        zipInputStream.close();
        // Several subtitles with no episode match: none can be picked reliably
        if (num != null && num2 != null && subtitleCount > 1 && bestEpisodeScore == 0) {
            return null;
        }
        return best;
    }

    /**
     * Runs the catalog list task on the IO dispatcher for the given kind and two strings, with the
     * fixed arguments "all" and 1. The mask parameter is not read.
     */
    public static Object loadAll(CatalogApi api, ContentType kind, String str, String str2, CoroutineContinuation continuation, int mask) {
        DispatcherBase dispatcher = DispatcherRegistry.DEFAULT;
        return CoroutineRunner.runOn(IoDispatcher.INSTANCE, new CatalogListTask(kind, str, str2, "all", 1, null, null, api, null), continuation);
    }

    /**
     * Downloads one subtitle candidate and parses it into cues. Every outcome is a
     * SubtitleDownload that pairs an HTTP status with a possibly empty cue list. Status 0 means no
     * HTTP answer was obtained: a bad URL, a refused host, a connection that could not be set up,
     * or any exception after that.
     */
    public static SubtitleDownload downloadSubtitle(SubtitleCandidate candidate, Integer num, Integer num2) {
        Object parsedUrl;
        try {
            parsedUrl = new URL(candidate.url);
        } catch (Throwable th) {
            parsedUrl = new ResultFailure(th);
        }
        // A malformed URL is caught and becomes null, so bad candidate data gives status 0 instead
        // of an exception.
        URL url = (URL) (parsedUrl instanceof ResultFailure ? null : parsedUrl);
        EmptyItemList empty = EmptyItemList.INSTANCE;
        if (url == null) {
            return new SubtitleDownload(0, empty);
        }
        String host = TextOps.lowerCase(Locale.US, url.getHost(), Locale.US);
        // Only HTTPS downloads from the subdl hosts are allowed
        if (!ObjectUtils.areEqual(url.getProtocol(), "https") || !(host.equals("dl.subdl.com") || StringUtils.endsWith(host, ".subdl.com", false))) {
            return new SubtitleDownload(0, empty);
        }
        Object opened;
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            opened = connection;
            // openConnection only configures the request. The actual connection happens at
            // getResponseCode, which is inside the try that maps failures to status 0.
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept", "text/plain,application/zip,application/octet-stream;q=0.9,*/*;q=0.5");
            connection.setRequestProperty("User-Agent", "STREAMAPP/4.1.17 Android");
        } catch (Throwable th) {
            opened = new ResultFailure(th);
        }
        HttpURLConnection connection = (HttpURLConnection) (opened instanceof ResultFailure ? null : opened);
        if (connection == null) {
            return new SubtitleDownload(0, empty);
        }
        try {
            int responseCode = connection.getResponseCode();
            // Any status outside 200–299 is passed back as-is with no cues, so callers can tell an
            // HTTP error from a network failure (0).
            if (200 > responseCode || responseCode >= 300) {
                return new SubtitleDownload(responseCode, empty);
            }
            InputStream inputStream = connection.getInputStream();
            byte[] bytes;
            try {
                // Bodies over 30,000,000 bytes give null. The stream is closed on both the normal
                // and the failing path.
                bytes = readLimited(inputStream, 30000000);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    Closeables.closeFinally(inputStream, th);
                }
            }
            inputStream.close();
            if (bytes == null) {
                return new SubtitleDownload(responseCode, empty);
            }
            String path = url.getPath();
            // The last path segment is used as a file name. It is needed both for .zip detection
            // and for guessing the format when the candidate gives none.
            String fileName = Strings.substringAfterLast('/', path, path);
            if (Strings.isBlank(fileName)) {
                fileName = "subtitle";
            }
            String format = candidate.format;
            // An archive is detected either by its leading bytes or by a ".zip" name, so a ZIP
            // served under a subtitle name is still unpacked.
            if (isZipData(bytes) || StringUtils.endsWith(fileName.toLowerCase(Locale.US), ".zip", false)) {
                ZipSubtitle entry = pickBestZipEntry(bytes, num, num2);
                if (entry == null) {
                    return new SubtitleDownload(responseCode, empty);
                }
                bytes = entry.bytes;
                // The format from the chosen entry's name replaces the candidate's format, because
                // the archive's content decides how to parse.
                format = subtitleExtension(entry.name);
            } else if (Strings.isBlank(format)) {
                // The candidate's own format is kept when set, and the file name is consulted only
                // when it is blank.
                format = subtitleExtension(fileName);
            }
            // Decoding uses the candidate's language to pick a legacy charset, and parsing then
            // picks the SRT/VTT or ASS branch from the format and content.
            List cues = parseSubtitleCues(decodeText(candidate.language, bytes), format);
            return new SubtitleDownload(responseCode, cues);
        } catch (Throwable th) {
            return new SubtitleDownload(0, empty);
        } finally {
            // Runs on every path after the connection exists, including the early returns for
            // error codes and oversized bodies.
            connection.disconnect();
        }
    }

    /**
     * Returns true when the JSON has a non-empty "tracks" or "downloadCandidates" array. Null,
     * blank or unparseable input and a missing array all give false instead of throwing.
     */
    public static final boolean hasSubtitleTracks(String str) {
        boolean hasTracks = false;
        Object result;
        try {
            if (str != null && !Strings.isBlank(str)) {
                JSONObject jSONObject = new JSONObject(str);
                JSONArray tracks = jSONObject.optJSONArray("tracks");
                int trackCount = tracks != null ? tracks.length() : 0;
                JSONArray downloadCandidates = jSONObject.optJSONArray("downloadCandidates");
                int candidateCount = downloadCandidates != null ? downloadCandidates.length() : 0;
                if (trackCount > 0 || candidateCount > 0) {
                    hasTracks = true;
                }
            }
            result = hasTracks;
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        return (Boolean) (result instanceof ResultFailure ? Boolean.FALSE : result);
    }

    /**
     * Maps one catalog item object to a ContentItem. Absent strings become "" through optString,
     * absent numbers 0 and absent flags false.
     */
    public static ContentItem parseMediaItem(JSONObject jSONObject) {
        String type = jSONObject.optString("type");
        String key = jSONObject.optString("key");
        String source = KeyBuilder.pickField(key, "source", jSONObject);
        String id = jSONObject.optString("sourceId");
        // Only the exact type "movie" gives MOVIE. Any other value, including a missing type, is
        // treated as a series.
        ContentType mediaType = ObjectUtils.areEqual(type, "movie") ? ContentType.MOVIE : ContentType.SERIES;
        String title = jSONObject.optString("title");
        String originalTitle = KeyBuilder.pickField(title, "originalTitle", jSONObject);
        String arabicTitle = jSONObject.optString("titleAr");
        String englishTitle = KeyBuilder.pickField(arabicTitle, "titleEn", jSONObject);
        String synopsis = jSONObject.optString("overview");
        String sourceLanguage = KeyBuilder.pickField(synopsis, "originalLanguage", jSONObject);
        List originCountries = parseStringList(jSONObject.optJSONArray("originCountries"));
        List genres = parseStringList(jSONObject.optJSONArray("genres"));
        String poster = jSONObject.optString("posterUrl");
        String backdrop = KeyBuilder.pickField(poster, "backdropUrl", jSONObject);
        String releaseDate = jSONObject.optString("releaseDate");
        Integer yearOrNull = jSONObject.optInt("year", 0);
        // A year of 0 or below, which includes a missing year, is stored as null instead of 0.
        Integer year = yearOrNull <= 0 ? null : yearOrNull;
        double rating = jSONObject.optDouble("rating", 0.0d);
        double popularity = jSONObject.optDouble("popularity", 0.0d);
        boolean ramadan = jSONObject.optBoolean("ramadan", false);
        return new ContentItem(key, source, id, mediaType, title, originalTitle, arabicTitle, englishTitle, synopsis, sourceLanguage, originCountries, genres, poster, backdrop, releaseDate, year, rating, popularity, ramadan);
    }

    /**
     * Maps one stream object to a PlaybackStream. Passing true marks it as a trailer whatever the
     * JSON says, and a missing "expiresAt" becomes 0.
     */
    public static PlaybackStream parseStream(JSONObject jSONObject, boolean z) {
        long id = jSONObject.optLong("id", 0L);
        String streamType = jSONObject.optString("type");
        String streamUrl = KeyBuilder.pickField(streamType, "url", jSONObject);
        String label = jSONObject.optString("label");
        String quality = KeyBuilder.pickField(label, "quality", jSONObject);
        boolean isTrailer = z ? true : jSONObject.optBoolean("isTrailer", false);
        long expiresAt = jSONObject.optLong("expiresAt", 0L);
        return new PlaybackStream(id, streamType, streamUrl, label, quality, isTrailer, null, null, expiresAt, 192);
    }

    /**
     * Reads the "tracks" array into track candidates. A cue is kept only with start >= 0, end >
     * start and non-blank trimmed text, and a track whose cues are all rejected is left out
     * entirely. A missing array gives an empty result.
     */
    public static ChannelListBuilder parseTracks(JSONObject jSONObject) {
        JSONArray tracks = jSONObject.optJSONArray("tracks");
        if (tracks == null) {
            tracks = new JSONArray();
        }
        ChannelListBuilder builder = AppUtils.newSmallBuffer();
        int size = tracks.length();
        for (int i = 0; i < size; i++) {
            JSONObject track = tracks.optJSONObject(i);
            if (track != null) {
                JSONArray cueArray = track.optJSONArray("cues");
                if (cueArray == null) {
                    cueArray = new JSONArray();
                }
                ChannelListBuilder builder3 = AppUtils.newSmallBuffer();
                int size2 = cueArray.length();
                for (int i2 = 0; i2 < size2; i2++) {
                    JSONObject cue = cueArray.optJSONObject(i2);
                    if (cue != null) {
                        // The -1 defaults make cues without timing fail the start >= 0 test
                        // instead of landing at time 0.
                        long startMs = cue.optLong("startMs", -1L);
                        long endMs = cue.optLong("endMs", -1L);
                        String text = Strings.trimSpaces(cue.optString("text")).toString();
                        if (startMs >= 0 && endMs > startMs && !Strings.isBlank(text)) {
                            builder3.add(new TextCue(startMs, endMs, text));
                        }
                    }
                }
                ChannelListBuilder cues = AppUtils.buildOrEmpty(builder3);
                if (!cues.isEmpty()) {
                    String language = track.optString("language");
                    // Languages are lower-cased, which matches the case-sensitive switch in
                    // decodeText. The provider falls back to a default name when absent.
                    String lowerCase = TextOps.lowerCase(Locale.US, language, Locale.US);
                    String provider = track.optString("provider", "subdl");
                    String releaseName = KeyBuilder.pickField(provider, "releaseName", track);
                    builder.add(new TrackCandidate(lowerCase, provider, releaseName, cues));
                }
            }
        }
        return AppUtils.buildOrEmpty(builder);
    }

    /**
     * Converts a JSON array to a list of strings, dropping blank entries. A null array gives the
     * shared empty list.
     */
    public static List parseStringList(JSONArray jSONArray) {
        if (jSONArray == null) {
            return EmptyItemList.INSTANCE;
        }
        ChannelListBuilder values = AppUtils.newSmallBuffer();
        int size = jSONArray.length();
        for (int i = 0; i < size; i++) {
            String value = jSONArray.optString(i);
            if (Strings.isBlank(value)) {
                value = null;
            }
            if (value != null) {
                values.add(value);
            }
        }
        return AppUtils.buildOrEmpty(values);
    }

    /**
     * Returns the int under the key, or null when the key is missing or JSON null. A present value
     * that is not numeric becomes optInt's 0. readCachedTracks compares these results with
     * nullable season and episode numbers.
     */
    public static Integer optNullableInt(String str, JSONObject jSONObject) {
        if (jSONObject.has(str) && !jSONObject.isNull(str)) {
            return jSONObject.optInt(str);
        }
        return null;
    }

    /**
     * Fills omitted arguments from the mask: bit 2 clears season, bit 4 clears episode, and bit 8
     * sets the language to "en". For example, mask 12 keeps the season but loads with no episode
     * and language "en".
     */
    public static Object loadTracksDefault(CatalogApi api, String str, Integer num, Integer num2, String str2, TrackLoadContinuation continuation, int mask) {
        return api.loadTracks(str, (mask & 2) != 0 ? null : num, (mask & 4) != 0 ? null : num2, (mask & 8) != 0 ? "en" : str2, continuation);
    }

    /**
     * Hashes the UTF-8 bytes of the string with SHA-256. The 32 digest bytes are joined with no
     * separator through the supplied mapper to form the cache file names.
     */
    public static String sha256Hex(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] bArr = str.getBytes(StandardCharsets.UTF_8);
            byte[] digest = instance.digest(bArr);
            return ArrayUtils.joinToString(digest, "", new ResultMapper(19), 30);
        } catch (Throwable th) {
            // Rethrows the original exception unchanged, with no wrapper, through the unchecked
            // cast in sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the file's UTF-8 text, or null when it is not a regular file or reading fails.
     */
    public static final String readFileText(File file) {
        Object content;
        if (!file.isFile()) {
            return null;
        }
        try {
            content = FileIo.readText(file, TextCharsets.UTF_8);
        } catch (Throwable th) {
            content = new ResultFailure(th);
        }
        return (String) (content instanceof ResultFailure ? null : content);
    }

    /**
     * Runs the per-key catalog task on the IO dispatcher and completes through the given
     * continuation.
     */
    public final Object loadByKey(String str, KeyLoadContinuation continuation) {
        DispatcherBase dispatcher = DispatcherRegistry.DEFAULT;
        return CoroutineRunner.runOn(IoDispatcher.INSTANCE, new CatalogKeyTask(this, str, null, 1), continuation);
    }

    /**
     * Runs a page-load task for the given path, page number and string on the IO dispatcher.
     */
    public final Object loadPage(String str, int i, String str2, CoroutineContinuation continuation) {
        DispatcherBase dispatcher = DispatcherRegistry.DEFAULT;
        return CoroutineRunner.runOn(IoDispatcher.INSTANCE, new CatalogPageTask(this, str, i, str2, null), continuation);
    }

    /**
     * Loads one catalog page through requestCached with the given maximum cache age, and always
     * returns a LoadResult. An empty result reports status "offline" when there is no answer and
     * "parse-error" when the JSON cannot be read. In both cases the page number comes from the
     * request's "page" parameter, or 1 when that is missing or not a number.
     */
    public final LoadResult fetchPage(String str, LinkedHashMap linkedHashMap, long j) {
        Object result;
        String requestCached = requestCached(linkedHashMap, j, str);
        EmptyItemList listOfItems = EmptyItemList.INSTANCE;
        // For example, params {page: "3"} with every server down and no cached copy give an empty
        // list, page 3, hasMore false, status "offline".
        if (requestCached == null) {
            String it = (String) linkedHashMap.get("page");
            Integer orNull = it == null ? null : StringUtils.toIntOrNull(it);
            return new LoadResult(listOfItems, orNull == null ? 1 : orNull.intValue(), false, "offline");
        }
        try {
            JSONObject jSONObject = new JSONObject(requestCached);
            JSONArray items = jSONObject.optJSONArray("items");
            if (items == null) {
                items = new JSONArray();
            }
            ChannelListBuilder builder = AppUtils.newSmallBuffer();
            int size = items.length();
            for (int i = 0; i < size; i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    builder.add(parseMediaItem(item));
                }
            }
            ChannelListBuilder mediaItems = AppUtils.buildOrEmpty(builder);
            String it = (String) linkedHashMap.get("page");
            Integer orNull = it == null ? null : StringUtils.toIntOrNull(it);
            // The server's page number wins. The requested page is only the default when the
            // answer leaves "page" out.
            int page = jSONObject.optInt("page", orNull == null ? 1 : orNull.intValue());
            boolean hasMore = jSONObject.optBoolean("hasMore", false);
            String sourceStatus = jSONObject.optString("sourceStatus", "");
            result = new LoadResult(mediaItems, page, hasMore, sourceStatus);
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        // A top-level JSON array or broken JSON fails in the JSONObject constructor and ends up
        // here. A non-object entry inside "items" is skipped instead.
        if (ResultSupport.exceptionOrNull(result) != null) {
            String it2 = (String) linkedHashMap.get("page");
            Integer orNull2 = it2 == null ? null : StringUtils.toIntOrNull(it2);
            result = new LoadResult(listOfItems, orNull2 == null ? 1 : orNull2.intValue(), false, "parse-error");
        }
        return (LoadResult) result;
    }

    /**
     * Returns the response text for path str with the given parameters, or null. A cached copy
     * younger than j milliseconds is returned without any network request. Otherwise servers are
     * tried in turn, and when all fail an older cached copy is returned whatever its age.
     */
    public final String requestCached(Map map, long j, String str) {
        if (this.baseUrls.isEmpty()) {
            return null;
        }
        // Entries are joined in the map's iteration order. With a LinkedHashMap, the same
        // parameters inserted in a different order give a different query string and therefore a
        // separate cache file.
        String query = Collections2.joinToString((Iterable) map.entrySet(), "&", null, null, new ResultMapper(this, 18), 30);
        String empty = "";
        String path = str.concat(Strings.isBlank(query) ? "" : "?".concat(query));
        // The cache file is named by the SHA-256 of path plus query, so each distinct request has
        // its own file.
        File file = new File(this.cacheDir, sha256Hex(path).concat(".json"));
        long currentTimeMillis = System.currentTimeMillis();
        // Age is measured from the file's modification time. For example, with j = 600,000 a file
        // written 9 minutes ago is fresh and one written 11 minutes ago is not.
        if (file.isFile() && currentTimeMillis - file.lastModified() <= j) {
            Object cached;
            try {
                cached = FileIo.readText(file, TextCharsets.UTF_8);
            } catch (Throwable th) {
                cached = new ResultFailure(th);
            }
            // When a fresh file exists but cannot be read, the method returns null here without
            // contacting any server.
            return (String) (cached instanceof ResultFailure ? null : cached);
        }
        // The last working base URL is tried first
        ChannelListBuilder orderedUrls = AppUtils.newSmallBuffer();
        String active = this.activeBaseUrl;
        if (active != null) {
            // A remembered URL no longer in baseUrls is ignored, so the order is just the list
            // order.
            if (!this.baseUrls.contains(active)) {
                active = null;
            }
            if (active != null) {
                orderedUrls.add(active);
            }
        }
        ArrayList otherUrls = new ArrayList();
        for (Object baseUrl : (Iterable) this.baseUrls) {
            if (!ObjectUtils.areEqual((String) baseUrl, active)) {
                otherUrls.add(baseUrl);
            }
        }
        int size = otherUrls.size();
        int i = 0;
        while (i < size) {
            Object baseUrl = otherUrls.get(i);
            i++;
            orderedUrls.add((String) baseUrl);
        }
        ListIterator iterator = AppUtils.buildOrEmpty(orderedUrls).listIterator(0);
        while (iterator.hasNext()) {
            String baseUrl = (String) iterator.next();
            // The path already starts with "/" and includes the query, and roots have no trailing
            // slash, so plain concatenation forms the URL.
            String requestUrl = TextOps.concat(baseUrl, path);
            Object body;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl).openConnection();
                connection.setConnectTimeout(6000);
                connection.setReadTimeout(14000);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("User-Agent", "STREAMAPP/4.1.17");
                try {
                    int responseCode = connection.getResponseCode();
                    // A non-2xx status counts as no answer, and the loop moves on to the next
                    // server.
                    if (200 > responseCode || responseCode >= 300) {
                        new URL(baseUrl).getHost();
                        body = null;
                    } else {
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, TextCharsets.UTF_8), 8192);
                        String text;
                        try {
                            text = ReaderIo.readText(reader);
                            body = text;
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                Closeables.closeFinally(reader, th);
                            }
                        }
                        reader.close();
                        // Only JSON objects or arrays count as a valid response
                        if (!Strings.startsWithChar(Strings.trimStart(text).toString(), '{')
                                && !Strings.startsWithChar(Strings.trimStart(text).toString(), '[')) {
                            body = null;
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Throwable th) {
                body = new ResultFailure(th);
            }
            if (body instanceof ResultFailure) {
                body = null;
            }
            String responseText = (String) body;
            if (responseText != null && !Strings.isBlank(responseText)) {
                // Only a non-blank JSON-looking answer updates the remembered server, so the next
                // call starts with it.
                this.activeBaseUrl = baseUrl;
                // Playback responses for akwam keys are never written to the cache
                if (str.equals("/v1/playback")) {
                    String key = (String) map.get("key");
                    if (StringUtils.startsWith(key != null ? key : empty, "akwam:", false)) {
                        return responseText;
                    }
                }
                // Cache write and trim failures are swallowed. The fresh answer is still returned
                // even if it could not be stored.
                try {
                    FileIo.writeText(file, responseText, TextCharsets.UTF_8);
                    cleanupOldFiles();
                } catch (Throwable th) {
                }
                return responseText;
            }
        }
        // Playback requests whose key has this prefix never use cached copies, because such
        // answers are never written, so an outage returns null.
        if (str.equals("/v1/playback")) {
            String key = (String) map.get("key");
            if (StringUtils.startsWith(key != null ? key : empty, "akwam:", false)) {
                return null;
            }
        }
        // All servers failed: fall back to a stale cached copy
        String stale;
        if (file.isFile()) {
            Object cached;
            try {
                cached = FileIo.readText(file, TextCharsets.UTF_8);
            } catch (Throwable th) {
                cached = new ResultFailure(th);
            }
            stale = (String) (cached instanceof ResultFailure ? null : cached);
        } else {
            stale = null;
        }
        return stale;
    }

    /**
     * Runs the track lookup coroutine for a key, language and optional season and episode on the
     * IO dispatcher.
     */
    public final Object loadTracks(String str, Integer num, Integer num2, String str2, TrackLoadContinuation continuation) {
        DispatcherBase dispatcher = DispatcherRegistry.DEFAULT;
        return CoroutineRunner.runOn(IoDispatcher.INSTANCE, SuspendBody.asBlock(new SourceLookupCoroutine(str, str2, num, num2, this, null, 0)), continuation);
    }

    /**
     * Returns cached subtitle tracks for a title when a stored file matches. Key, season and
     * episode must all match what the file records, and it must contain at least one usable track.
     * Any read or JSON failure gives null instead of throwing.
     */
    public final SubtitleTrackResult readCachedTracks(String str, Integer num, Integer num2) {
        Object result;
        try {
            File file = cacheFile(str, num, num2);
            // The older folder is searched by the same hashed name, so only entries keyed with
            // season and episode both absent ("|s=-1|e=-1") can match there.
            File legacyFile = new File(this.context.getFilesDir(), "streamapp-subtitle-tracks-v107/" + file.getName());
            if (!file.isFile()) {
                file = null;
            }
            // The older cache folder is only used for entries without season and episode
            if (file == null) {
                if (num != null || num2 != null || !legacyFile.isFile()) {
                    legacyFile = null;
                }
                file = legacyFile;
            }
            if (file == null) {
                result = null;
            } else {
                JSONObject jSONObject = new JSONObject(FileIo.readText(file, TextCharsets.UTF_8));
                ChannelListBuilder tracks;
                // The stored key and numbers are checked as well as the hashed name, so a file
                // reached by the wrong name is rejected. Two nulls count as equal for movie
                // entries.
                if (ObjectUtils.areEqual(jSONObject.optString("mediaKey"), str) && ObjectUtils.areEqual(optNullableInt("seasonNumber", jSONObject), num)
                        && ObjectUtils.areEqual(optNullableInt("episodeNumber", jSONObject), num2) && !(tracks = parseTracks(jSONObject)).isEmpty()) {
                    // Each hit refreshes the file's modification time, so it looks recently used
                    // to anything that goes by file age.
                    file.setLastModified(System.currentTimeMillis());
                    result = new SubtitleTrackResult("ok-device-track-cache", tracks, true);
                } else {
                    result = null;
                }
            }
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        return (SubtitleTrackResult) (result instanceof ResultFailure ? null : result);
    }

    /**
     * Runs the lookup task for a content type, four strings and a list on the IO dispatcher.
     */
    public final Object lookupMedia(ContentType kind, String str, String str2, String str3, String str4, List list, LookupContinuation continuation) {
        DispatcherBase dispatcher = DispatcherRegistry.DEFAULT;
        return CoroutineRunner.runOn(IoDispatcher.INSTANCE, new RandomItemFetcher(this, kind, str, str2, str3, str4, list, null), continuation);
    }

    /** {@link #requestCached} under the name (and argument order) the episode loader uses. */
    public final String getCached(Map map, long maxAgeMs, String path) {
        // The same freshness, server-order and stale-fallback rules as requestCached apply.
        return requestCached(map, maxAgeMs, path);
    }

    /**
     * What the watch notifications need of a title (blocking): the /v1/details answer for key
     * (cached 30 minutes), with its "seasons" (number and episodeCount), its "latest" season and
     * episode and its "related" works. Null when there is no readable answer.
     */
    public final JSONObject fetchDetails(String key) {
        LinkedHashMap params = new LinkedHashMap();
        params.put("key", key);
        // 1,800,000 ms is 30 minutes. Invalid JSON in the answer is caught below and also gives
        // null.
        String body = requestCached(params, 1800000L, "/v1/details");
        try {
            return body == null ? null : new JSONObject(body);
        } catch (Throwable th) {
            return null;
        }
    }

    /** The first catalog page of a section (for example "new") for one content type and language (blocking). */
    public final LoadResult browse(ContentType type, String section, String language) {
        LinkedHashMap params = new LinkedHashMap();
        // Any type other than MOVIE is sent as "series", matching the mapping in parseMediaItem.
        params.put("type", type == ContentType.MOVIE ? "movie" : "series");
        params.put("section", section);
        params.put("language", language);
        params.put("page", "1");
        // The answer may be up to 600,000 ms (10 minutes) old. The insertion order above fixes the
        // query string and so the cache file.
        return fetchPage("/v1/catalog", params, 600000L);
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that does not declare it.
     * The RuntimeException return type lets callers write "throw sneakyThrow(th)" so the compiler
     * sees the path end, though the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
