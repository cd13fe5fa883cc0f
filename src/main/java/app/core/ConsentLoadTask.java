/*
 * Fetches one vendor file from the portal and parses it by kind. invoke copies the task through
 * create and runs invokeSuspend. That method requests the text through ConfigApi and returns the
 * suspension marker if the fetch suspends. When resumed, it takes the text from result. Kind 2
 * yields a GoogleVendorList and 3 the parsed vendor list. Any other kind yields storage
 * disclosures, which are also written into ChoiceCmp.g.
 */
package app.core;

import com.inmobi.cmp.ChoiceCmp;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one part of the consent SDK's vendor data from the portal through ConfigApi (AppCoroutineTask
 * kind 5 runs the three together): kind 2 the Google vendor list, kind 3 the global vendor list
 * (parsed by ConsentDataHandler), kind 4 the partners' storage disclosures (kept in ChoiceCmp.g).
 */
public final class ConsentLoadTask extends CoroutineBase implements Function2<Object, Object, Object> {
    /** Where the SDK reads the vendor lists. */
    public static final String VENDOR_LIST_BASE = "https://choice.inmobi.com/vendorlist/";

    private final int kind;
    /**
     * Resume state: 0 before the fetch, 1 once it was started, so a resumed call reads the text
     * from result instead of fetching again.
     */
    private int label;

    public ConsentLoadTask(int arity, Continuation<?> completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public TaskContinuation create(Object value, TaskContinuation completion) {
        // The copy keeps arity and kind but starts at label 0; the scope value passed in is not
        // kept.
        return new ConsentLoadTask(getArity(), completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ConsentLoadTask) create(scope, (TaskContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /** The file this kind reads. */
    public String url() {
        switch (kind) {
            case 2:
                return VENDOR_LIST_BASE + "google-vendors.json";
            case 3:
                return VENDOR_LIST_BASE + "vendor-list.json";
            // Any kind other than 2 or 3 lands here, so kind 4 and every unknown kind read
            // disclosures.json.
            default:
                return VENDOR_LIST_BASE + "disclosures.json";
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object text;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the fetch because fetchText may suspend and later resume this same object
            // with the fetched text as result.
            label = 1;
            text = new ConfigApi().fetchText(url(), this);
            if (text == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return text;
            }
        } else {
            // A fetch that failed while suspended arrives as a failure result and is rethrown here
            // rather than parsed.
            ResultKt.throwOnFailure(result);
            text = result;
        }
        switch (kind) {
            case 2:
                return parseGoogleVendors((String) text);
            case 3:
                return new ConsentDataHandler(Locale.US, 3).parseVendorList((String) text);
            default:
                // The cast assumes that this handler's parse of the disclosures file gives
                // StorageDisclosures; any other result type throws ClassCastException.
                StorageDisclosures disclosures = (StorageDisclosures) new ConsentDataHandler(null, 2).parseVendorList((String) text);
                ChoiceCmp.g.disclosures = disclosures;
                return disclosures;
        }
    }

    /** Google's additional-consent providers: an array of {provider_id, provider_name, policy_url, domains}. */
    static GoogleVendorList parseGoogleVendors(String text) {
        GoogleVendorList list = new GoogleVendorList();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // The id arrives as a string and is parsed, so the map key is its canonical
                // decimal form, e.g. "007" becomes 7 and is stored under "7"; a non-numeric id
                // throws NumberFormatException.
                int id = Integer.parseInt(entry.getString("provider_id"));
                list.vendors.put(String.valueOf(id), new GoogleVendor(id, entry.getString("provider_name")));
            }
        } catch (JSONException | NumberFormatException e) {
            com.inmobi.cmp.ChoiceCmpCallback callback = ChoiceCmp.getCallback();
            if (callback != null) {
                callback.onCmpError(com.inmobi.cmp.model.ChoiceError.INVALID_JSON_FORMAT);
            }
        }
        return list;
    }
}
