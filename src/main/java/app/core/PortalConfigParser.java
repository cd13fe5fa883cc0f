package app.core;

import android.content.Context;
import android.graphics.Color;

import com.inmobi.cmp.ChoiceCmp;
import com.inmobi.cmp.ChoiceCmpCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Provides the context of the module it was made with (contextHolder, a ContextHolder); kind is kept
 * as given. Made without a module it is the consent SDK's parser of the portal config's sections.
 */
public final class PortalConfigParser implements PlayStoreVerifier {
    public final Object contextHolder;
    public final int kind;

    public PortalConfigParser(ContextModule module, int kind) {
        this.contextHolder = module;
        this.kind = kind;
    }

    @Override
    public Object verifyPlayStoreSignature() {
        Context context = ((ContextHolder) contextHolder).context;
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }

    /** The consent SDK's parser of portal config sections. */
    public PortalConfigParser() {
        this.contextHolder = null;
        this.kind = 0;
    }

    /** The SDK callback parse errors are reported to. */
    public ChoiceCmpCallback getCallback() {
        return ChoiceCmp.getCallback();
    }

    /** The portal's feature switches (name to on/off); empty when absent. */
    public Map<String, Boolean> parseFeatures(JSONObject json) {
        Map<String, Boolean> features = new LinkedHashMap<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                features.put(key, json.optBoolean(key, false));
            }
        }
        return features;
    }

    /** The consent screens' colours ("#RRGGBB" or "#AARRGGBB" texts); null when the portal gives no theme. */
    public ColorScheme parseTheme(JSONObject json) {
        if (json == null) {
            return null;
        }
        ColorScheme scheme = new ColorScheme();
        scheme.backgroundColor = color(json, "backgroundColor");
        scheme.textColor = color(json, "textColor");
        scheme.linkColor = color(json, "linkColor");
        scheme.accentColor = color(json, "accentColor");
        scheme.toolbarBackground = color(json, "toolbarBackgroundColor");
        scheme.searchBackground = color(json, "searchBarBackgroundColor");
        scheme.searchTextColor = color(json, "searchBarForegroundColor");
        scheme.poweredByColor = color(json, "poweredByTextColor");
        return scheme;
    }

    /** The GDPR section: encoding, vendor list settings, the purpose ids asked for, and the UI labels. */
    public GdprPortalConfig parseGdprConfig(JSONObject json) {
        if (json == null) {
            return new GdprPortalConfig();
        }
        return new GdprPortalConfig(json.optString("gdprEncodingMode"), json.optBoolean("googleEnabled", false),
                json.optString("publisherLogo"), json.optInt("gvlVersion", 2), ints(json, "stacks"),
                json.optInt("vendorListUpdateFreq"), ints(json, "vendorPurposeIds"), ints(json, "vendorFeaturesIds"),
                ints(json, "vendorPurposeLegitimateInterestIds"), ints(json, "vendorSpecialFeaturesIds"),
                ints(json, "vendorSpecialPurposesIds"), ints(json, "publisherPurposeIds"),
                ints(json, "publisherPurposeLegitimateInterestIds"), ints(json, "publisherSpecialPurposesIds"),
                ints(json, "publisherFeaturesIds"), ints(json, "publisherSpecialFeaturesIds"),
                ints(json, "publisherConsentRestrictionIds"), ints(json, "publisherLIRestrictionIds"),
                GdprLabels.fromJson(json.optJSONObject("uiLabels")), new NonIabVendorsInfo(), new PremiumProperties(),
                new ConsentOrPayInfo(), new TranslationUrls("", "", ""));
    }

    /** The US multi-state privacy (MSPA) section. */
    public MspaPortalConfig parseMspaConfig(JSONObject json) {
        if (json == null) {
            return new MspaPortalConfig();
        }
        return new MspaPortalConfig(json.optString("mspaJurisdiction"), json.optBoolean("isCoveredTransaction", false),
                json.optString("mspaSignalMode"), json.optBoolean("mspaAutoPopUp", false),
                ints(json, "mspaOptOutPurposeIds"), ints(json, "mspaSensitiveDataPurposeIds"));
    }

    /** The Google basic consent (consent mode) section as plain values. */
    public Map<String, Object> parseGbcConfig(JSONObject json) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.opt(key));
            }
        }
        return values;
    }

    /** The US privacy labels (key to text). */
    public Map<String, String> parseUspLabels(JSONObject json) {
        Map<String, String> labels = new LinkedHashMap<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                labels.put(key, json.optString(key));
            }
        }
        return labels;
    }

    private static Integer color(JSONObject json, String key) {
        String text = json.optString(key, "");
        if (text.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static List<Integer> ints(JSONObject json, String key) {
        List<Integer> values = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                values.add(array.optInt(i));
            }
        }
        return values;
    }
}
