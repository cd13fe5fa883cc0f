/*
 * Produces one of five values on demand. The kind fixed at construction picks the value, and each
 * call reads a fresh AdComponent from the provider. Kinds 0 and 1 turn the format code into an
 * enum or a string name. Kind 2 takes a request id from the request JSON, then the response JSON,
 * and otherwise a random number. Kind 3 and every other kind wrap the component in a task.
 */
package app.media;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredValue implements ValueSupplier {

    public final AdComponentProvider source;
    public final int kind;

    public DeferredValue(AdComponentProvider sessionProvider, int kind) {
        this.kind = kind;
        this.source = sessionProvider;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        AdComponentProvider sessionProvider = this.source;
        switch (i) {
            case 0:
                AdComponent component = sessionProvider.get();
                // Format code 3 selects the rewarded-interstitial type, and every other code,
                // unknown ones included, gets the reward-based video type.
                return component.formatConfig.format == 3 ? AdFormatType.REWARDED_INTERSTITIAL : AdFormatType.REWARD_BASED_VIDEO_AD;
            case 1:
                AdComponent component2 = sessionProvider.get();
                return component2.formatConfig.format == 3 ? "rewarded_interstitial" : "rewarded";
            case 2: {
                AdRequestInfo requestInfo = sessionProvider.get().requestInfo;
                String requestId = null;
                // The JSON lookups run only while the READ_REQUEST_ID flag is on; with it off the
                // id is always random.
                if (((Boolean) FlagRegistry.INSTANCE.values.get(Flags.READ_REQUEST_ID)).booleanValue()) {
                    String str = requestInfo.requestJson;
                    // TextUtils.isEmpty is true for both null and "", so a missing request JSON
                    // goes straight to the response.
                    if (!TextUtils.isEmpty(str)) {
                        try {
                            JSONObject requestJson = new JSONObject(str);
                            // getString throws when the key is absent, and the constructor throws
                            // on malformed text; both land in the empty catch and leave requestId
                            // null.
                            String value = requestJson.getString("request_id");
                            if (!TextUtils.isEmpty(value)) {
                                requestId = value;
                            }
                        } catch (JSONException e) {
                        }
                    }
                    // The response is checked only when the request gave no non-empty id, so an id
                    // in the request wins over one in the response.
                    if (requestId == null) {
                        AdResponse response = requestInfo.response;
                        if (response != null) {
                            try {
                                JSONObject responseJson = new JSONObject(response.json);
                                String value = responseJson.getString("request_id");
                                if (!TextUtils.isEmpty(value)) {
                                    requestId = value;
                                }
                            } catch (JSONException e2) {
                            }
                        }
                    }
                }
                // Falls back to a random non-negative id.
                if (requestId == null) {
                    // Masking clears the sign bit, so a raw -5 (0xFFFFFFFB) becomes 2147483643.
                    int i2 = AdServices.INSTANCE.random.nextInt() & Integer.MAX_VALUE;
                    requestId = String.valueOf(i2);
                }
                Checks.checkNotNull(requestId);
                return requestId;
            }
            case 3:
                AdComponent component3 = sessionProvider.get();
                // Kind 3 builds a ComponentTask with the int 2 and the current component.
                return new ComponentTask(2, component3);
            default:
                // Any kind outside 0–3, negative ones included, pairs the default config source
                // with the component.
                ConfigSource configProvider = ConfigSources.DEFAULT;
                Checks.checkNotNull(configProvider);
                AdComponent component4 = sessionProvider.get();
                return new ConfiguredTask(configProvider, component4, 1);
        }
    }
}
