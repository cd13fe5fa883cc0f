package app.core;

/** Fetches a consent service resource by URL (blocking); returns its text. */
public interface CmpApi {
    Object fetch(String url) throws Exception;
}
