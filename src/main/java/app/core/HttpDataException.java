package app.core;

import java.io.IOException;

/** An HTTP load failed (media3's HttpDataSource.HttpDataSourceException). */
public class HttpDataException extends IOException {
    public HttpDataException(String message) {
        super(message);
    }
}
