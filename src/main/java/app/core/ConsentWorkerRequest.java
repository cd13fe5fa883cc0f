package app.core;

import androidx.lifecycle.ViewModel;

import com.inmobi.cmp.ChoiceCmp;

/** The view model of a purpose's detail screen: its texts (translations) from the portal's GDPR labels. */
public final class ConsentWorkerRequest extends ViewModel {
    public final Translations translations = new Translations();

    /** The detail screen's texts in the portal's language. */
    public static final class Translations {
        public Labels getLabels() {
            ConsentOptionsScreen screen = ConsentHolder.getConfig().optionsScreen;
            return new Labels(screen.purposesLabel, screen.specialPurposesAndFeaturesLabel, screen.backLabel, screen.showPartners);
        }
    }

    /** Toolbar title (purposes), the other title (special purposes and features), the back icon's description, the partners link. */
    public static final class Labels {
        public final String titleLabel;
        public final String alternateTitleLabel;
        public final String iconDescription;
        public final String showPartnersLabel;

        public Labels(String titleLabel, String alternateTitleLabel, String iconDescription, String showPartnersLabel) {
            this.titleLabel = titleLabel;
            this.alternateTitleLabel = alternateTitleLabel;
            this.iconDescription = iconDescription;
            this.showPartnersLabel = showPartnersLabel;
        }
    }

    /** The vendors of the loaded vendor list that ask for purposeId (by consent or legitimate interest), by name. */
    public java.util.ArrayList<String> partnersOf(int purposeId) {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        VendorListData list = ChoiceCmp.g.tcModel.vendorList;
        if (list != null) {
            for (VendorInfo vendor : list.getVendors().values()) {
                if (vendor.purposes.contains(purposeId) || vendor.legIntPurposes.contains(purposeId)) {
                    names.add(vendor.name);
                }
            }
        }
        return names;
    }
}
