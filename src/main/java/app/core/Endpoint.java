package app.core;

import java.net.URL;

/** An HTTPS endpoint to request. */
public interface Endpoint {
    URL url() throws java.io.IOException;
}
