package app.core;

import com.google.android.gms.common.api.Status;

/**
 * StatusException subtype that carries a Google Play services Status.
 */
public final class StatusApiException extends StatusException {
    public StatusApiException(Status status) {
        super(status);
    }
}
