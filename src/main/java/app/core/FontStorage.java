package app.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Where the consent screens' fonts are cached: cacheDir/fonts, one file per font URL (named by
 * its last path segment), downloaded over HTTP(S).
 */
public final class FontStorage {
    private FontStorage() {
    }

    /** The cache file for the font at url. */
    public static File fontFile(Context context, String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = Integer.toHexString(url.hashCode());
        }
        File dir = new File(context.getCacheDir(), "fonts");
        dir.mkdirs();
        return new File(dir, name.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    /** Downloads the font at url into file; a failed download leaves no partial file. */
    public static void download(File file, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code != 200) {
                throw new IOException("HTTP error code: " + code);
            }
            File part = new File(file.getPath() + ".part");
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) >= 0) {
                    output.write(buffer, 0, read);
                }
            } catch (IOException e) {
                part.delete();
                throw e;
            }
            if (!part.renameTo(file)) {
                part.delete();
                throw new IOException("Could not store " + file);
            }
        } finally {
            connection.disconnect();
        }
    }
}
