package app.core;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Parses a loaded response (media3's ParsingLoadable.Parser). */
public interface ResponseParser {
    Object parse(Uri uri, InputStream input) throws IOException;
}
