/*
 * Performs a blocking HTTP GET of a URL and returns the response body as UTF-8 text. The read is
 * capped in size, and the request uses the configured timeouts. Any failure, including a bad URL
 * or a non-2xx status, yields an empty string. The exception is a thread interrupt during the
 * read, which is thrown as a CancellationException.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLConnection;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

public final class UrlTextFetcher implements Function0 {
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final String url;

    public UrlTextFetcher(PlaylistRepository playlistRepository, int connectTimeoutMs, int readTimeoutMs, String url) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        int connectTimeoutMs = this.connectTimeoutMs;
        int readTimeoutMs = this.readTimeoutMs;
        String url = this.url;
        Object connectionResult;
        try {
            URLConnection openConnection = new URI(url).toURL().openConnection();
            // The cast is inside the try, so a URL that does not produce an HttpURLConnection ends
            // up as a failure too.
            connectionResult = (HttpURLConnection) openConnection;
        } catch (Throwable th) {
            connectionResult = new Result.Failure(th);
        }
        // A failure becomes null, and the method then returns the empty string without making any
        // request.
        HttpURLConnection httpURLConnection = connectionResult instanceof Result.Failure ? null : (HttpURLConnection) connectionResult;
        String result = "";
        if (httpURLConnection != null) {
            try {
                httpURLConnection.setConnectTimeout(connectTimeoutMs);
                httpURLConnection.setReadTimeout(readTimeoutMs);
                httpURLConnection.setInstanceFollowRedirects(true);
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 10; BRAVIA) AppleWebKit/537.36 MADFLIX/2.0 Premium");
                httpURLConnection.setRequestProperty("Accept", "application/vnd.apple.mpegurl, application/x-mpegURL, text/plain, */*");
                int responseCode = httpURLConnection.getResponseCode();
                // A status outside 200 to 299 leaves result empty, and the body is not read.
                if (200 <= responseCode && responseCode < 300) {
                    InputStream inputStream = httpURLConnection.getInputStream();
                    String text;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[32768];
                        // Each read asks for at most the remaining allowance, so the total never
                        // passes the cap. A longer body is cut off without any error.
                        int total = 0;
                        // Reads at most 18 MiB of the response body.
                        while (total < 18874368) {
                            // The interrupt flag is checked before every chunk, so a cancelled
                            // caller stops within one read.
                            if (Thread.currentThread().isInterrupted()) {
                                throw new CancellationException("Directory download cancelled");
                            }
                            int read = inputStream.read(buffer, 0, Math.min(32768, 18874368 - total));
                            if (read <= 0) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                            total += read;
                        }
                        text = byteArrayOutputStream.toString(Charsets.UTF_8.name());
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(inputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(inputStream, null);
                    result = text;
                }
            } catch (CancellationException e) {
                // Cancellation is rethrown so that the generic catch below does not turn it into
                // an empty result.
                throw e;
            } catch (Exception ignored) {
                // Any other failure yields an empty result.
            } finally {
                // The connection is disconnected on every path once it has been opened, including
                // success, failure and cancellation.
                httpURLConnection.disconnect();
            }
        }
        return result;
    }
}
