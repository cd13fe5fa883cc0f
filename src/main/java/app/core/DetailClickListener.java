package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The detail screen's clicks: kind 0 the toolbar's back icon (collapse: partners list first, then
 * the screen), kind 1 "show partners" (the vendors asking for this purpose replace the texts).
 */
public final class DetailClickListener implements View.OnClickListener {
    public final LegalDetailDialogFragment fragment;
    public final int kind;

    public DetailClickListener(LegalDetailDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.collapse();
            return;
        }
        if (fragment.partnersList == null || fragment.viewModel == null) {
            return;
        }
        int purposeId = fragment.arguments == null ? 0 : fragment.arguments.getInt("purpose_id", 0);
        fragment.partnersList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        fragment.partnersList.setAdapter(new DisclosuresAdapter(fragment.viewModel.partnersOf(purposeId), new java.util.ArrayList()));
        fragment.partnersList.setVisibility(View.VISIBLE);
        if (fragment.descriptionContainer != null) {
            fragment.descriptionContainer.setVisibility(View.GONE);
        }
        fragment.detailsCollapsed = true;
    }
}
