package app.core;

import com.inmobi.cmp.model.ChoiceError;

/** A consent API failure with the ChoiceError the SDK's callback was told. */
public final class ConsentException extends ApiException {
    public final ChoiceError error;

    public ConsentException(ChoiceError error) {
        super(String.valueOf(error));
        this.error = error;
    }
}
