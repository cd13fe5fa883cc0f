package app.core;

import java.util.Map;

/** Takes the result of a network request (url, response code, error, body and headers). */
public interface InstallConfig {
    void handleResult(String url, int code, Throwable error, byte[] body, Map headers);
}
