package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The embed page's immutable script and style chunks that CinesrcWebViewClient keeps on disk: one
 * lock per file-name bucket, and the download of a chunk the cache does not hold yet.
 */
public final class ImmutableAssetCache {
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    public static final Object[] LOCKS = new Object[16];

    static {
        for (int i = 0; i < LOCKS.length; i++) {
            LOCKS[i] = new Object();
        }
    }

    private ImmutableAssetCache() {
    }

    /** The chunk at url, fetched as the page's WebView (userAgent) would; an answer other than 200 fails. */
    public static byte[] download(String url, String userAgent) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
