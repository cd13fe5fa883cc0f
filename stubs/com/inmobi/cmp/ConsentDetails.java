// Stands in for the InMobi CMP SDK's navigation from its consent screen to its detail screens
// (a purpose's details, the partners and their storage disclosures), which are the SDK's fragments in app.core.
package com.inmobi.cmp;

import android.app.Activity;
import android.os.Bundle;

import app.core.ConsentOptionsScreen;
import app.core.Disclosure;
import app.core.GoogleVendor;
import app.core.LegalDetailDialogFragment;
import app.core.PartnerDisclosuresArgs;
import app.core.PartnerDisclosuresDialog;
import app.core.PurposeInfo;
import app.core.VendorInfo;
import app.core.VendorListData;

import java.util.ArrayList;

/** Opens the SDK's detail screens from the consent screen. */
final class ConsentDetails {
    /** LegalDetailDialogFragment's item type of a purpose (its first kind). */
    static final int PURPOSE_ITEM = 1;

    private ConsentDetails() {
    }

    /** A purpose's details: name, description, legal text; "show partners" lists the vendors asking for it. */
    static LegalDetailDialogFragment showPurpose(Activity activity, PurposeInfo purpose, ConsentOptionsScreen labels) {
        LegalDetailDialogFragment.localSwitchItemType = PURPOSE_ITEM;
        Bundle args = new Bundle();
        args.putString("title", purpose.name);
        args.putString("description", purpose.description);
        args.putString("legal_description", purpose.descriptionLegal);
        args.putString("legal_description_label", labels.legalDescriptionTextLabel);
        args.putBoolean("legitimate_interest", false);
        args.putString("vendor_type_selected", "");
        args.putInt("purpose_id", purpose.id);
        LegalDetailDialogFragment fragment = new LegalDetailDialogFragment();
        fragment.arguments = args;
        fragment.show(activity);
        return fragment;
    }

    /** The partners (vendor list and Google's providers) and the storage they use on the device. */
    static PartnerDisclosuresDialog showPartners(Activity activity) {
        ArrayList<String> vendors = new ArrayList<>();
        VendorListData list = ChoiceCmp.g.tcModel.vendorList;
        if (list != null) {
            for (VendorInfo vendor : list.getVendors().values()) {
                vendors.add(vendor.name);
            }
        }
        for (GoogleVendor vendor : ChoiceCmp.g.googleVendors.vendors.values()) {
            vendors.add(vendor.name);
        }
        ArrayList<String> disclosures = new ArrayList<>();
        for (Object item : ChoiceCmp.g.disclosures.disclosures) {
            Disclosure disclosure = (Disclosure) item;
            disclosures.add(disclosure.identifier + " (" + disclosure.type + ", " + disclosure.domain + ", "
                    + disclosure.maxAgeSeconds / 86400 + " d)");
        }
        Bundle args = new Bundle();
        args.putParcelable("partner_disclosure_args", new PartnerDisclosuresArgs(vendors, disclosures));
        PartnerDisclosuresDialog fragment = new PartnerDisclosuresDialog();
        fragment.arguments = args;
        fragment.show(activity);
        return fragment;
    }
}
