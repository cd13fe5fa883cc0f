/*
 * Value holder for the reject button's visibility, its label and the custom link list, compared by
 * value.
 */
package app.core;

import java.util.ArrayList;

public final class GdprUiLabels {
    public final boolean initScreenRejectButtonShowing;

    public final String initScreenRejectButton;

    public final ArrayList initScreenCustomLinks;

    public GdprUiLabels(boolean z, String str, ArrayList arrayList) {
        this.initScreenRejectButtonShowing = z;
        this.initScreenRejectButton = str;
        this.initScreenCustomLinks = arrayList;
    }

    /**
     * Defaults: button shown, empty label, fresh empty list.
     */
    public GdprUiLabels() {
        this(true, "", new ArrayList());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The flag is compared directly; the label and the list go through
            // ObjectUtils.areEqual.
            return (obj instanceof GdprUiLabels) && this.initScreenRejectButtonShowing == ((GdprUiLabels) obj).initScreenRejectButtonShowing && ObjectUtils.areEqual(this.initScreenRejectButton, ((GdprUiLabels) obj).initScreenRejectButton) && ObjectUtils.areEqual(this.initScreenCustomLinks, ((GdprUiLabels) obj).initScreenCustomLinks);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flag contributes 0 or 31 before the label is hashed in, and the list hash is added
        // last. A null list throws here, even though the constructor accepts one.
        return this.initScreenCustomLinks.hashCode() + Closer.hashString(this.initScreenRejectButton, (this.initScreenRejectButtonShowing ? 1 : 0) * 31);
    }

    @Override
    public final String toString() {
        // The printed name is GDPRUiLabels, not the class name.
        return "GDPRUiLabels(initScreenRejectButtonShowing=" + this.initScreenRejectButtonShowing + ", initScreenRejectButton=" + this.initScreenRejectButton + ", initScreenCustomLinks=" + this.initScreenCustomLinks + ")";
    }
}
