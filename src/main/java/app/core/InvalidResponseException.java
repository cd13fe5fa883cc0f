package app.core;

/** An HTTP server answered with a code that is not a success (media3's InvalidResponseCodeException). */
public class InvalidResponseException extends HttpDataException {
    public final int responseCode;

    public InvalidResponseException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
