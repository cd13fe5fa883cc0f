package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StreamLinks {

    public static final StreamLinks INSTANCE = new StreamLinks();
    /**
     * Exact decoded paths accepted by isAllowedPage. There is no normalisation, so a trailing
     * slash or a change of case is rejected.
     */
    public static final Set livePaths = ArrayExtensions.toSet(new String[]{"/tv/watchtv.php", "/tv/algeria_live.php", "/tv/live/channel.php", "/tv/live/roya_tv.php"});
    /**
     * Captures a csrf-token meta content of 1 to 256 characters with no quotes inside. The name
     * attribute must come before content.
     */
    public static final RegexHolder CSRF_TOKEN_REGEX = new RegexHolder("<meta\\b[^>]*name=[\"']csrf-token[\"'][^>]*content=[\"']([^\"']{1,256})[\"']", 0);

    /** Returns the value of the single "id=" query parameter, or null when it is missing, repeated or malformed. */
    public static String extractId(URI uri) {
        String str = "";
        String rawQuery = uri.getRawQuery();
        if (rawQuery != null) {
            str = rawQuery;
        }
        Iterable parts = (Iterable) StringExtensions.split(str, new char[]{'&'}, 0, 6);
        String single = null;
        boolean found = false;
        for (Object part : parts) {
            if (!StringChecks.startsWith((String) part, "id=", false)) {
                continue;
            }
            // A second "id=" part discards the first, so an ambiguous query never resolves to
            // either value.
            if (found) {
                single = null;
                break;
            }
            found = true;
            single = (String) part;
        }
        if (single == null) {
            return null;
        }
        // Only the text after the first '=' is kept. "id=a=b" gives "a=b", which then fails the
        // pattern.
        String q = StringExtensions.substringAfter('=', single, single);
        Pattern basicIdRegex = Pattern.compile("[a-zA-Z0-9_-]{1,100}");
        if (basicIdRegex.matcher(q).matches()) {
            return q;
        }
        return null;
    }

    /** Decrypts an AES/CBC stream link and returns it only if it is a plain http(s) .m3u8 URL. */
    public static String decryptStreamUrl(String encryptedB64, String keyHex, String ivHex) {
        Object result;
        try {
            int length = encryptedB64.length();
            // Bounds the base64 input to 1..16384 characters before any decoding.
            if (length < 1 || length >= 16385) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // 32, 48 or 64 hex digits give 16-, 24- or 32-byte keys, that is AES-128, -192 or
            // -256.
            Pattern keyRegex = Pattern.compile("(?:[a-fA-F0-9]{32}|[a-fA-F0-9]{48}|[a-fA-F0-9]{64})");
            if (!keyRegex.matcher(keyHex).matches()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // 32 hex digits give 16 bytes, one AES block, which CBC requires for the IV.
            Pattern ivRegex = Pattern.compile("[a-fA-F0-9]{32}");
            if (!ivRegex.matcher(ivHex).matches()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(hexToBytes(keyHex), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(hexToBytes(ivHex));
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec, ivSpec);
            Base64.Decoder decoder = Base64.getDecoder();
            // Bad base64, a wrong key or bad padding throws here, so the method returns null.
            byte[] plain = cipher.doFinal(decoder.decode(encryptedB64));
            String url = new String(plain, TextCharsets.UTF_8);
            // Set before validation. Any later throw replaces it with a FailureResult, so only a
            // URL that passes every check is returned.
            result = url;
            URI uri = new URI(url);
            Set set = ArrayExtensions.toSet(new String[]{"https", "http"});
            // The scheme test is case-sensitive ("HTTPS" fails). URLs with user-info or without a
            // host are refused.
            if (!set.contains(uri.getScheme()) || uri.getRawUserInfo() != null || uri.getHost() == null) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String path = uri.getPath();
            // Only the decoded path is tested, case-insensitively, so a query string cannot supply
            // the extension.
            if (!StringChecks.endsWith(path, ".m3u8", true)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (url.length() > 8192) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // '|', CR and LF are refused anywhere in the URL, including the query and fragment.
            for (int i = 0; i < url.length(); i++) {
                char ch = url.charAt(i);
                if (ch == '|' || ch == '\r' || ch == '\n') {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        return (String) (result instanceof FailureResult ? null : result);
    }

    /**
     * Two hex digits per byte: "ff" becomes (byte) -1. Non-hex text throws NumberFormatException,
     * and an odd length leaves a one-digit final chunk.
     */
    public static byte[] hexToBytes(String hex) {
        ArrayList chunks = StringExtensions.chunked(hex, 2);
        ArrayList values = new ArrayList(IterableUtil.collectionSizeOrDefault(chunks, 10));
        for (Object chunk : chunks) {
            RadixUtil.checkRadix(16);
            values.add(Byte.valueOf((byte) Integer.parseInt((String) chunk, 16)));
        }
        byte[] byteArray = new byte[values.size()];
        int i = 0;
        for (Object value : values) {
            byteArray[i] = ((Number) value).byteValue();
            i++;
        }
        return byteArray;
    }

    /**
     * Returns the UTF-8 body plus the response cookies as one "name=value; name=value" string. Any
     * non-2xx status or an oversized body throws.
     */
    public static HttpResponse fetchPage(String query, String referer, String postData, String cookieHeader) throws IOException, URISyntaxException {
        URLConnection openConnection = new URI(query).toURL().openConnection();
        HttpURLConnection connection = (HttpURLConnection) openConnection;
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Redirects are not followed, so a 3xx response fails the status check below.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("User-Agent", "Mozilla/5.0");
            connection.setRequestProperty("Referer", referer);
            connection.setRequestProperty("Cache-Control", "no-cache");
            if (!StringExtensions.isNullOrEmpty(cookieHeader)) {
                connection.setRequestProperty("Cookie", cookieHeader);
            }
            // A non-null postData, even an empty one, switches the request to a form POST.
            if (postData != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream os = connection.getOutputStream();
                try {
                    byte[] bytes = postData.getBytes(TextCharsets.UTF_8);
                    os.write(bytes);
                } catch (Throwable th) {
                    CloseableUtil.closeFinally(os, th);
                    throw th;
                }
                os.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IllegalStateException("Check failed.");
            }
            InputStream input = connection.getInputStream();
            byte[] body;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // Reads at most one byte past the limit so an oversized body can be detected below.
                while (byteArrayOutputStream.size() <= 262144) {
                    int n = input.read(buf, 0, Math.min(8192, 262145 - byteArrayOutputStream.size()));
                    if (n < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buf, 0, n);
                }
                body = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                CloseableUtil.closeFinally(input, th);
                throw th;
            }
            CloseableUtil.closeFinally(input, null);
            // 262144 bytes is 256 KiB. Reading stops at 262145, so reaching this check means the
            // body was over the limit.
            if (body.length > 262144) {
                throw new IllegalStateException("Check failed.");
            }
            Iterable<Map.Entry<String, List<String>>> headerEntries = connection.getHeaderFields().entrySet();
            ArrayList cookieEntries = new ArrayList();
            for (Map.Entry<String, List<String>> entry : headerEntries) {
                if (StringChecks.equalsIgnoreCase(entry.getKey(), "Set-Cookie")) {
                    cookieEntries.add(entry);
                }
            }
            ArrayList cookieValues = new ArrayList();
            for (Object entry : cookieEntries) {
                MutableCollections.addAll((Iterable) ((Map.Entry) entry).getValue(), cookieValues);
            }
            ArrayList cookiePairs = new ArrayList(IterableUtil.collectionSizeOrDefault(cookieValues, 10));
            for (Object value : cookieValues) {
                // Keeps only the name=value part of each Set-Cookie header. For example, "a=1;
                // Path=/" becomes "a=1".
                cookiePairs.add(StringExtensions.substringBefore((String) value, ';'));
            }
            String cookies = JoinUtil.joinToString(cookiePairs, "; ", null, null, null, 62);
            return new HttpResponse(new String(body, TextCharsets.UTF_8), cookies);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The stream URLs of an allowed resolver page (see isAllowedPage): the page is fetched for its
     * csrf-token and cookies, then posted back with the channel id and the token
     * ("id=...&_token=..."); the answer is read as JSON with the AES-CBC encrypted stream link
     * ("link", base64) and its key and IV ("key", "iv", hex), and the link is decrypted with
     * decryptStreamUrl. Any failure gives an empty list.
     */
    public static List resolve(String pageUrl) {
        List streams = new ArrayList();
        try {
            if (!isAllowedPage(pageUrl)) {
                return streams;
            }
            String id = extractId(new URI(pageUrl));
            HttpResponse page = fetchPage(pageUrl, pageUrl, null, null);
            MatchResultWrapper tokenMatch = CSRF_TOKEN_REGEX.find(page.body);
            if (id == null || tokenMatch == null) {
                return streams;
            }
            String token = tokenMatch.groupValues().get(1);
            String form = "id=" + java.net.URLEncoder.encode(id, "UTF-8") + "&_token=" + java.net.URLEncoder.encode(token, "UTF-8");
            HttpResponse answer = fetchPage(pageUrl, pageUrl, form, page.cookies);
            org.json.JSONObject json = new org.json.JSONObject(answer.body);
            String url = decryptStreamUrl(json.optString("link"), json.optString("key"), json.optString("iv"));
            if (url != null) {
                streams.add(url);
            }
        } catch (Throwable th) {
            streams.clear();
        }
        return streams;
    }

    public static boolean isAllowedPage(String urlStr) {
        Object result;
        try {
            URI uri = new URI(urlStr);
            // Requires https, the one listed host with no explicit port, no user-info, a listed
            // path and exactly one valid id. The host comparison is case-sensitive.
            result = ObjectUtils.equal(uri.getScheme(), "https") && ObjectUtils.equal(uri.getHost(), "www.elahmad.ru") && uri.getPort() == -1
                    && uri.getRawUserInfo() == null && livePaths.contains(uri.getPath()) && extractId(uri) != null;
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        // A malformed URI yields false rather than throwing.
        return (Boolean) (result instanceof FailureResult ? Boolean.FALSE : result);
    }
}
