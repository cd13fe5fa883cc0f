package app.core;

/** DataRequest under media3's name: what to load, by URI. */
public class DataSpec extends DataRequest {
    public DataSpec(android.net.Uri uri) {
        super(uri);
    }
}
