// Stands in for the InMobi CMP SDK's own consent screen: a plain dialog with the portal's GDPR texts,
// the vendor list's purposes and the accept / reject buttons.
package com.inmobi.cmp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AdvancedUILabels;
import app.core.ConsentConfig;
import app.core.ConsentOptionsScreen;
import app.core.GdprLabels;
import app.core.GdprPortalConfig;
import app.core.PortalConfig;
import app.core.PurposeInfo;
import app.core.ResultFragment;
import app.core.StackActionListener;
import app.core.StackItemViewHolder;
import app.core.VendorListData;

import com.inmobi.cmp.core.cmpapi.status.DisplayStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The consent screen over the app's activity: title, text, the purposes (each opens its details),
 * the partners link, and "agree to all" / "reject all". Leaving it without a choice (back) only
 * dismisses it.
 */
public final class ConsentScreen {
    private final Activity activity;
    private Dialog dialog;
    private boolean decided;

    public ConsentScreen(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (activity.isFinishing()) {
            ChoiceCmp.reportDisplay(DisplayStatus.HIDDEN);
            return;
        }
        ConsentOptionsScreen labels = labels().optionsScreen;
        AdvancedUILabels advanced = labels.advancedCustomisationUILabels;
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        column.setPadding(pad, pad, pad, pad);
        column.setTag("consent_screen");

        TextView title = text(or(labels.titleText, "We value your privacy"), 20);
        column.addView(title);
        column.addView(text(labels.bodyText, 14));
        ConsentConfig vendorList = vendorList();
        if (vendorList != null && !vendorList.purposeConsents.isEmpty()) {
            column.addView(text(or(labels.purposesLabel, "Purposes"), 16));
            List<PurposeInfo> purposes = new ArrayList<>();
            for (Object value : vendorList.purposeConsents.values()) {
                purposes.add((PurposeInfo) value);
            }
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            // The screen scrolls as a whole, so the list shows every row.
            list.setNestedScrollingEnabled(false);
            list.setAdapter(new PurposeAdapter(purposes, labels));
            column.addView(list);
        }
        TextView partners = text(or(labels.showPartners, "Show partners"), 14);
        partners.setOnClickListener(v -> ConsentDetails.showPartners(activity));
        column.addView(partners);

        Button accept = button(or(labels.agreeToAllButtonText, "Agree to all"));
        accept.setOnClickListener(v -> decide(true));
        column.addView(accept);
        Button reject = button(or(advanced.initScreenRejectButton, "Reject all"));
        reject.setOnClickListener(v -> decide(false));
        column.addView(reject);

        NestedScrollView scroll = new NestedScrollView(activity);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(column);
        dialog = new Dialog(activity);
        dialog.setContentView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> ChoiceCmp.reportDisplay(DisplayStatus.DISMISSED));
        dialog.show();
        ChoiceCmp.reportDisplay(DisplayStatus.VISIBLE);
    }

    /** Records the choice once, then closes the screen. */
    private void decide(boolean accepted) {
        if (!decided) {
            decided = true;
            ChoiceCmp.recordChoice(accepted);
        }
        dialog.dismiss();
    }

    private static GdprLabels labels() {
        PortalConfig config = ChoiceCmp.g.portalConfig;
        GdprPortalConfig gdpr = config.getGdprConfig();
        return gdpr != null && gdpr.gdprUiLabels != null ? gdpr.gdprUiLabels : new GdprLabels();
    }

    private static ConsentConfig vendorList() {
        VendorListData list = ChoiceCmp.g.tcModel.vendorList;
        return list instanceof ConsentConfig ? (ConsentConfig) list : null;
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.BLACK);
        view.setPadding(0, dp(4), 0, dp(4));
        view.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    private Button button(String value) {
        Button button = new Button(activity);
        button.setText(value);
        return button;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    /**
     * The purposes as stack rows (StackItemViewHolder): name, whether consent is given (none
     * before a choice) and a more-info icon; the row and the icon open the purpose's details.
     */
    private final class PurposeAdapter extends RecyclerView.Adapter<StackItemViewHolder>
            implements ResultFragment, StackActionListener {
        private final List<PurposeInfo> purposes;
        private final ConsentOptionsScreen labels;

        PurposeAdapter(List<PurposeInfo> purposes, ConsentOptionsScreen labels) {
            this.purposes = purposes;
            this.labels = labels;
        }

        @Override
        public StackItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stack, parent, false);
            return new StackItemViewHolder(row, this, 0, purposes.size(), this);
        }

        @Override
        public void onBindViewHolder(StackItemViewHolder holder, int position) {
            holder.nameText.setText(purposes.get(position).name);
            holder.selectedStateText.setText(labels.noneLabel);
            holder.itemContainer.setOnClickListener(v -> holder.actionListener.onStackClicked(holder.getAdapterPosition()));
            holder.moreInfoIcon.setOnClickListener(v -> holder.listener.onMoreInfo(holder.getAdapterPosition()));
            holder.lineItemView.setVisibility(position == purposes.size() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return purposes.size();
        }

        @Override
        public void onStackClicked(int position) {
            ConsentDetails.showPurpose(activity, purposes.get(position), labels);
        }

        @Override
        public void onMoreInfo(int position) {
            ConsentDetails.showPurpose(activity, purposes.get(position), labels);
        }
    }
}
