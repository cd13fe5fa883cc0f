package app.core;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

/** File storage by URI: open for writing, delete and rename. */
public interface StreamProvider {
    OutputStream open(Uri uri) throws IOException;

    void delete(Uri uri) throws IOException;

    void rename(Uri from, Uri to) throws IOException;
}
