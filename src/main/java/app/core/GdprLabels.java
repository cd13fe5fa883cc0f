/*
 * Turns the "uiLabels" JSON object of the consent config into the consent screens' texts. fromJson
 * reads each key with optString, puts the advanced-customisation texts in an AdvancedUILabels, and
 * builds from them and the main texts a ConsentOptionsScreen, which is kept with the powered-by
 * label.
 */
package app.core;

import java.util.ArrayList;

import org.json.JSONObject;

/** The GDPR consent screens' texts from the portal config: the options screen and the powered-by label. */
public final class GdprLabels {
    public final ConsentOptionsScreen optionsScreen;
    public final String poweredByLabel;

    public GdprLabels() {
        // fromJson(null) reads an empty object, so every text of the options screen is ""; the
        // powered-by label is also set to "".
        this(fromJson(null).optionsScreen, "");
    }

    public GdprLabels(ConsentOptionsScreen optionsScreen, String poweredByLabel) {
        this.optionsScreen = optionsScreen;
        this.poweredByLabel = poweredByLabel;
    }

    /** The labels of a "uiLabels" object ("" for a missing text). */
    public static GdprLabels fromJson(JSONObject json) {
        // A null json is read as an empty object, so each optString below returns "" and nothing
        // throws.
        JSONObject o = json == null ? new JSONObject() : json;
        JSONObject advanced = o.optJSONObject("advancedCustomisation");
        // A missing "advancedCustomisation", or one that is not an object, is read as an empty
        // object, so its five texts are "".
        JSONObject a = advanced == null ? new JSONObject() : advanced;
        AdvancedUILabels advancedLabels = new AdvancedUILabels(a.optString("initScreenSettingsButton"),
                a.optString("initScreenRejectButton"), a.optString("privacyBody"), a.optString("privacyHeader"),
                a.optString("secondScreenPrivacyBody"), new ArrayList());
        ConsentOptionsScreen screen = new ConsentOptionsScreen(o.optString("titleText"), o.optString("bodyText"),
                o.optString("legitimateInterestLink"), o.optString("purposesLabel"), o.optString("consentLabel"),
                o.optString("specialPurposesAndFeaturesLabel"), o.optString("agreeToAllButtonText"),
                o.optString("saveAndExitButtonText"), o.optString("legalDescriptionTextLabel"),
                o.optString("otherPreferencesText"), o.optString("noneLabel"), o.optString("someLabel"),
                o.optString("allLabel"), o.optString("closeLabel"), o.optString("backLabel"), o.optString("showPartners"),
                new ConsentOrPayLabels(), advancedLabels);
        return new GdprLabels(screen, o.optString("poweredByLabel"));
    }
}
