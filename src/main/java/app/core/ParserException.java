package app.core;

import androidx.media3.common.C;

/** Media3's ParserException under the name and argument order (cause, message) the app's files use. */
public class ParserException extends androidx.media3.common.ParserException {

    protected ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }

    /** A parse failure because the container data is malformed. */
    public static ParserException createForMalformedContainer(Throwable cause, String message) {
        return new ParserException(message, cause, true, C.DATA_TYPE_MEDIA);
    }
}
