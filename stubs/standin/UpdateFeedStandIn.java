// Stand-in for the app's update feed (https://streamly.example/updates/phone.json) and the host its
// APKs download from (https://streamview.example/download/...): serves the release it is handed.
package standin;

import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * The update feed and the APK host. A test or try hands it a release (version and APK bytes); the
 * feed then announces that release, with the SHA-256 and size computed from the bytes, and the APK
 * host serves the bytes at the release's download path.
 */
public final class UpdateFeedStandIn {
    public static final String FEED_HOST = "streamly.example";
    public static final String FEED_PATH = "/updates/phone.json";
    public static final String DOWNLOAD_HOST = "streamview.example";

    /** One release as the feed announces it. The announced fields may be changed after publish. */
    public static final class Release {
        public final long versionCode;
        public final String versionName;
        public final byte[] apk;
        public String packageName = "com.example.streamtv";
        public String channel = "phone";
        public String sha256;
        public long size;
        public String notes = "";
        public String notesAr = "";

        Release(long versionCode, String versionName, byte[] apk) {
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.apk = apk;
            this.sha256 = sha256Hex(apk);
            this.size = apk.length;
        }

        /** The path the APK host serves this release at. */
        public String path() {
            return "/download/streamview-phone-v" + versionCode + ".apk";
        }

        /** Where the APK host serves this release. */
        public String url() {
            return "https://" + DOWNLOAD_HOST + path();
        }
    }

    private static volatile Release release;

    private UpdateFeedStandIn() {
    }

    /** Makes the feed announce this release and the APK host serve apk; returns it for changes. */
    public static Release publish(long versionCode, String versionName, byte[] apk) {
        Release r = new Release(versionCode, versionName, apk);
        release = r;
        return r;
    }

    /** Takes the release down: the feed and the APK answer 404. */
    public static void withdraw() {
        release = null;
    }

    static void install(StandInServer server) {
        server.route(FEED_HOST, FEED_PATH, UpdateFeedStandIn::feed);
        server.route(DOWNLOAD_HOST, "/download/", UpdateFeedStandIn::download);
    }

    private static StandInServer.Response feed(StandInServer.Request request) throws Exception {
        Release r = release;
        if (r == null || !FEED_PATH.equals(request.path)) {
            return StandInServer.Response.notFound();
        }
        JSONObject json = new JSONObject()
                .put("packageName", r.packageName)
                .put("channel", r.channel)
                .put("versionCode", r.versionCode)
                .put("versionName", r.versionName)
                .put("url", r.url())
                .put("sha256", r.sha256)
                .put("size", r.size)
                .put("notes", r.notes)
                .put("notesAr", r.notesAr);
        return StandInServer.Response.json(200, json.toString());
    }

    private static StandInServer.Response download(StandInServer.Request request) {
        Release r = release;
        if (r == null || !r.path().equals(request.path)) {
            return StandInServer.Response.notFound();
        }
        return new StandInServer.Response(200, "application/vnd.android.package-archive", r.apk);
    }

    static String sha256Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
