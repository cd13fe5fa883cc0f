/*
 * Click handler shared by a consent screen's buttons, picking its behaviour from the action code
 * given at construction. Code 0 closes the fragment; code 1 clears, and every other code sets, the
 * vendor, purpose, feature and owned-item bits in the view model's editor. After changing the
 * bits, both bulk paths flush ConsentHolder, write a raw marker through WorkScheduler.store and
 * then call refresh on the fragment.
 */
package app.core;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ConsentToggleListener implements View.OnClickListener {
    public final int action;
    public final ConsentFragment fragment;

    public ConsentToggleListener(ConsentFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final int action = this.action;
        final ConsentFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                fragment.close(false, false);
                return;
            }
            case 1: {
                final ConsentUiState viewModel = fragment.viewModel;
                // A null view model is reported through throwUninitialized; the throw null after
                // it makes the branch end in an exception even if that call returns.
                if (viewModel == null) {
                    ObjectUtils.throwUninitialized("viewModel");
                    throw null;
                }
                final ConsentEditor editorState = viewModel.editorState;
                final ConsentData consent = editorState.consent;
                // Without a loaded consent the vendor step is skipped; vendors whose item list is
                // empty keep their bit as it was.
                if (consent != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) consent.vendorConsents.entrySet()) {
                        if (!((VendorEntry) entry.getValue()).items.isEmpty()) {
                            editorState.vendorBits.unset(((VendorEntry) entry.getValue()).id);
                        }
                    }
                }
                // Only purposes with at least one item are touched, matching the vendor rule.
                for (final PurposeEntry purpose : (List<PurposeEntry>) viewModel.purposeList.items) {
                    if (!purpose.items.isEmpty()) {
                        editorState.purposeBits.unset(purpose.id);
                    }
                }
                final LinkedHashMap featureMap = viewModel.getFeatureMap();
                if (featureMap != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) featureMap.entrySet()) {
                        // Feature keys must be numeric strings; a key that is not an integer makes
                        // parseInt throw NumberFormatException and leaves the remaining steps
                        // undone.
                        editorState.featureBits.unset(Integer.parseInt((String) entry.getKey()));
                    }
                }
                editorState.ownedBits.unsetAllOwnedItems();
                final UUID sessionId = WorkScheduler.sessionId;
                ConsentHolder.flush();
                // Clearing writes its marker under keyName(9), while the setting branch uses
                // keyName(8); the stored text is identical in both.
                WorkScheduler.store.putRawString(ConsentCodes.keyName(9), "_legitimatePurposesConsents");
                fragment.refresh();
                return;
            }
            // Any action code other than 0 and 1 lands here and mirrors the clearing branch with
            // set in place of unset.
            default: {
                final ConsentUiState viewModel = fragment.viewModel;
                if (viewModel == null) {
                    ObjectUtils.throwUninitialized("viewModel");
                    throw null;
                }
                final ConsentEditor editorState = viewModel.editorState;
                final ConsentData consent = editorState.consent;
                if (consent != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) consent.vendorConsents.entrySet()) {
                        if (!((VendorEntry) entry.getValue()).items.isEmpty()) {
                            editorState.vendorBits.set(((VendorEntry) entry.getValue()).id);
                        }
                    }
                }
                for (final PurposeEntry purpose : (List<PurposeEntry>) viewModel.purposeList.items) {
                    if (!purpose.items.isEmpty()) {
                        editorState.purposeBits.set(purpose.id);
                    }
                }
                final LinkedHashMap featureMap = viewModel.getFeatureMap();
                if (featureMap != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) featureMap.entrySet()) {
                        editorState.featureBits.set(Integer.parseInt((String) entry.getKey()));
                    }
                }
                editorState.ownedBits.setAllOwnedItems();
                final UUID sessionId = WorkScheduler.sessionId;
                ConsentHolder.flush();
                WorkScheduler.store.putRawString(ConsentCodes.keyName(8), "_legitimatePurposesConsents");
                fragment.refresh();
                return;
            }
        }
    }
}
