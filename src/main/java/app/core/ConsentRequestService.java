// Stand-in for an internal service of the consent SDK (com.inmobi.cmp): the consent log, which the
// SDK's own job (AppCoroutineTask kind 7) calls by this app.core name.
package app.core;

import com.inmobi.cmp.ChoiceCmp;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends consent records to the consent portal's log (POST through ConfigApi.submitConsent). */
public final class ConsentRequestService {
    public RequestSettings settings;
    public long lastUpdated = System.currentTimeMillis();

    /** The metadata sent with a record under regulation. */
    public static String buildMetadata(Regulation regulation) {
        return "{\"regulation\":\"" + regulation.value + "\"}";
    }

    /**
     * Sends request under the install's identifier (else the SDK's account id); the defaults mask
     * and regulation are part of the call form. Returns Unit, or COROUTINE_SUSPENDED.
     */
    public Object send(int defaults, ConsentRequest request, Regulation regulation, Continuation<?> continuation) {
        lastUpdated = System.currentTimeMillis();
        String token = settings != null && settings.identifier != null ? settings.identifier : ChoiceCmp.pCode;
        return new ConfigApi().submitConsent(toJson(request), String.valueOf(token), (Continuation) continuation);
    }

    static String toJson(ConsentRequest request) {
        try {
            return new JSONObject()
                    .put("consentString", request.consentString)
                    .put("regulation", request.regulation)
                    .put("identifier", request.identifier)
                    .put("metadata", request.metadata)
                    .put("subscribed", request.subscribed)
                    .put("timestamp", request.timestamp)
                    .put("inGdprCountry", request.inGdprCountry)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
