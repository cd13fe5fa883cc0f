package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Sends consent records (a plain stand-in for the consent SDK's service: records are kept in
 * sent, in order, and lastUpdated is the time of the last one).
 */
public final class ConsentRequestService {
    public RequestSettings settings;
    public long lastUpdated = System.currentTimeMillis();
    public final List<ConsentRequest> sent = Collections.synchronizedList(new ArrayList<>());

    /** The metadata sent with a record under regulation. */
    public static String buildMetadata(Regulation regulation) {
        return "{\"regulation\":\"" + regulation.value + "\"}";
    }

    /** Sends request; the defaults mask and regulation are part of the call form. Returns Unit. */
    public Object send(int defaults, ConsentRequest request, Regulation regulation, Continuation<?> continuation) {
        sent.add(request);
        lastUpdated = System.currentTimeMillis();
        return Unit.INSTANCE;
    }
}
