/*
 * Immutable value object holding five label strings and a list of footer links, with equals,
 * hashCode and toString built from all six fields. The main constructor fails on a null argument
 * before it assigns anything. The second constructor uses a bitmask to fill selected fields with
 * defaults, then delegates to the main one.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class AdvancedUILabels {
    public final String initScreenSettingsButton;
    public final String initScreenRejectButton;
    public final String privacyBody;
    public final String privacyHeader;
    public final String secondScreenPrivacyBody;
    public final List customFooterLink;

    public AdvancedUILabels(String initScreenSettingsButton, String initScreenRejectButton, String privacyBody, String privacyHeader, String secondScreenPrivacyBody, List customFooterLink) {
        Checks.requireAll(initScreenSettingsButton, initScreenRejectButton, privacyBody, privacyHeader, secondScreenPrivacyBody);
        // getClass() is called only so that a null list throws a NullPointerException; the strings
        // are checked on the line above.
        customFooterLink.getClass();
        this.initScreenSettingsButton = initScreenSettingsButton;
        this.initScreenRejectButton = initScreenRejectButton;
        this.privacyBody = privacyBody;
        this.privacyHeader = privacyHeader;
        this.secondScreenPrivacyBody = secondScreenPrivacyBody;
        this.customFooterLink = customFooterLink;
    }

    /**
     * Each set bit in i replaces one argument with a default: 1, 2, 4 and 8 replace the first four
     * strings with "", and 32 replaces the list with a new empty ArrayList.
     * secondScreenPrivacyBody is always "", whatever i holds. For example, i = 33 gives an empty
     * first label and an empty list, and keeps str2 to str4 from the call.
     */
    public AdvancedUILabels(String str, String str2, String str3, String str4, List list, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, "", (i & 32) != 0 ? new ArrayList() : list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvancedUILabels)) {
            return false;
        }
        AdvancedUILabels other = (AdvancedUILabels) obj;
        if (!Equality.equal(this.initScreenSettingsButton, other.initScreenSettingsButton)) {
            return false;
        }
        if (!Equality.equal(this.initScreenRejectButton, other.initScreenRejectButton)) {
            return false;
        }
        if (!Equality.equal(this.privacyBody, other.privacyBody)) {
            return false;
        }
        if (!Equality.equal(this.privacyHeader, other.privacyHeader)) {
            return false;
        }
        if (!Equality.equal(this.secondScreenPrivacyBody, other.secondScreenPrivacyBody)) {
            return false;
        }
        if (!Equality.equal(this.customFooterLink, other.customFooterLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from initScreenSettingsButton's hash times 31, folds in each later string through
        // Closer.combine, and adds the list's hash last.
        return this.customFooterLink.hashCode() + Closer.combine(this.secondScreenPrivacyBody, Closer.combine(this.privacyHeader, Closer.combine(this.privacyBody, Closer.combine(this.initScreenRejectButton, this.initScreenSettingsButton.hashCode() * 31))));
    }

    @Override
    public final String toString() {
        return "AdvancedUILabels(initScreenSettingsButton=" + this.initScreenSettingsButton + ", initScreenRejectButton=" + this.initScreenRejectButton + ", privacyBody=" + this.privacyBody + ", privacyHeader=" + this.privacyHeader + ", secondScreenPrivacyBody=" + this.secondScreenPrivacyBody + ", customFooterLink=" + this.customFooterLink + ")";
    }
}
