package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The consent SDK's HTTP calls (blocking; ConfigApi runs them on the IO dispatcher). */
public final class ApiCall {
    /** Where the SDK's consent records are posted. */
    public static final String CONSENT_LOG_URL = "https://choice.inmobi.com/consents";

    private ApiCall() {
    }

    /** The body of a GET of url as text; a 4xx/5xx answer throws (404 as FileNotFoundException). */
    public static String text(String url) throws IOException {
        return new String(fetch(url, null), StandardCharsets.UTF_8);
    }

    /** A GET of url with the server's date (the Date header, else now). */
    public static PortalResponse result(String url) throws IOException {
        long[] date = new long[1];
        String body = new String(fetch(url, date), StandardCharsets.UTF_8);
        return new PortalResponse(date[0] > 0 ? date[0] : System.currentTimeMillis(), body);
    }

    /** The image at url. */
    public static Bitmap bitmap(String url) throws IOException {
        byte[] bytes = fetch(url, null);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("not an image: " + url);
        }
        return bitmap;
    }

    /** Posts a consent record (JSON) with the SDK's token; returns the answer's text. */
    public static String postConsent(String consent, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(CONSENT_LOG_URL).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Bearer " + token);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(consent.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] fetch(String url, long[] date) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                if (date != null) {
                    date[0] = connection.getDate();
                }
                return readAll(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
